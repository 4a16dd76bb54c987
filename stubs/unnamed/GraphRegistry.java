// AndroidX CameraPipe: camera graph registry (plain stand-in for the camera device).
package unnamed;

import java.util.ArrayList;

/**
 * The graphs and controllers of one pipe; cameraDevices gives a camera's metadata.
 */
public class GraphRegistry implements GraphRegistryApi {
    public final Object lock = new Object();
    public final ArrayList controllers = new ArrayList();

    public final ComponentFactory componentFactory;
    public final CameraDevices cameraDevices;

    public GraphRegistry(ComponentFactory componentFactory, CameraDevices cameraDevices) {
        this.componentFactory = componentFactory;
        this.cameraDevices = cameraDevices;
    }
}
