// AndroidX CameraPipe: the graph processor (plain stand-in for the camera device).
package unnamed;

import java.util.List;

/**
 * Routes frames and requests between the graph and the camera.
 */
public class FrameCoordinator extends CameraPart {
    public FrameCoordinator(ThreadPool threadPool, BackendRef backendRef, GraphConfig graphConfig, InternalListener internalListener, List listeners, Backends backends) {
        super(threadPool, backendRef, graphConfig, internalListener, listeners, backends);
    }
}
