// AndroidX camera-pipe integration: the app-wide camera component (plain stand-in for the camera device).
package unnamed;

/**
 * What every camera of the app shares. modules: 1 Context, 2 ExecutorHolder, 3 PipeInstance,
 * 4 LinkedPair, 5 BackendInfo, 6 DeviceInfo.
 */
public class AppComponent {
    public final ValueBundle modules;

    public AppComponent(ValueBundle modules) {
        this.modules = modules;
    }

    /** The device's cameras, from the pipe. */
    public CameraDevices devices() {
        return ((PipeInstance) modules.third).devices();
    }
}
