// Flutter embedding: what a plug-in gets on attach (stand-in for FlutterPlugin.FlutterPluginBinding,
// its getters read as fields). Part of the plain stand-in for the Flutter host.
package unnamed;

import android.content.Context;

public final class FlutterPluginBinding {
    public final Context applicationContext;
    public final BinaryMessenger binaryMessenger;
    public final io.flutter.embedding.engine.renderer.e textureRegistry;

    public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger,
            io.flutter.embedding.engine.renderer.e textureRegistry) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
        this.textureRegistry = textureRegistry;
    }
}
