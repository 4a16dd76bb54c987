// AndroidX CameraPipe: camera graph registry (plain stand-in for the camera device).
package unnamed;

import java.util.ArrayList;

/**
 * The graphs and controllers of one pipe; cameraGraphs gives a camera's metadata.
 */
public class GraphRegistry implements GraphRegistryApi {
    public final Object lock = new Object();
    public final ArrayList controllers = new ArrayList();

    public final ComponentFactory componentFactory;
    public final CameraDevices cameraGraphs;

    public GraphRegistry(ComponentFactory componentFactory, CameraDevices cameraGraphs) {
        this.componentFactory = componentFactory;
        this.cameraGraphs = cameraGraphs;
    }
}
