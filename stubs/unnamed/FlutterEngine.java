// Flutter engine (stand-in for FlutterEngine and its plug-in registry). Plain stand-in of the
// host: it holds the messenger, the texture registry and the application context, and attaches
// and detaches the plug-ins that the app's registrant adds.
package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.util.ArrayList;
import java.util.List;

public final class FlutterEngine {
    public final BinaryMessenger messenger = new BinaryMessenger();
    public final FlutterRenderer textureRegistry = new FlutterRenderer(new FlutterJNI());
    public final FlutterPluginBinding binding;
    public final List<FlutterPlugin> plugins = new ArrayList<>();

    public FlutterEngine(Context applicationContext) {
        this.binding = new FlutterPluginBinding(applicationContext, messenger, textureRegistry);
    }

    /**
     * Flutter's plug-in registry ignores a plug-in whose class is already added; this stub adds
     * and attaches it again.
     */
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
