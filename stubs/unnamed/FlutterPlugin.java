// Flutter embedding: the plug-in interface (stand-in for FlutterPlugin). Part of the plain
// stand-in for the Flutter host; the engine attaches and detaches plug-ins.
package unnamed;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);
}
