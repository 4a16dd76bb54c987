// Flutter embedding: what a plug-in gets on attach (stand-in for FlutterPlugin.FlutterPluginBinding,
// its getters read as fields). Part of the plain stand-in for the Flutter host.
package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class FlutterPluginBinding {
    public final Context applicationContext;
    public final BinaryMessenger binaryMessenger;
    public final FlutterRenderer textureRegistry;

    public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger,
            FlutterRenderer textureRegistry) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
        this.textureRegistry = textureRegistry;
    }
}
