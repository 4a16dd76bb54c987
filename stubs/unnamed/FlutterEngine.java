// Flutter engine (stand-in for FlutterEngine and its plug-in registry). Plain stand-in of the
// host: it holds the messenger, the texture registry and the application context, and attaches
// and detaches the plug-ins that the app's registrant adds.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FlutterEngine {
    public final BinaryMessenger messenger = new BinaryMessenger();
    public final io.flutter.embedding.engine.renderer.e textureRegistry = new io.flutter.embedding.engine.renderer.e();
    public final FlutterPluginBinding binding;
    public final List<FlutterPlugin> plugins = new ArrayList<>();

    public FlutterEngine(Context applicationContext) {
        this.binding = new FlutterPluginBinding(applicationContext, messenger, textureRegistry);
    }

    public void add(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    public void destroy() {
        for (FlutterPlugin plugin : plugins) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
    }
}
