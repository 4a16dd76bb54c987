// AndroidX CameraPipe: camera controller (plain stand-in for the camera device).
package unnamed;

/**
 * Drives one camera for a graph.
 */
public class CameraController extends CameraPart {
    public CameraController(TaskScope scope, ThreadPool threadPool, StreamRegistry streamRegistry, GraphConfig graphConfig, FrameCoordinator frameCoordinator, GraphStateListener stateListener, CameraOpener opener, SessionFactory sessionFactory, ControllerFactory controllerFactory, PipeConfig pipeConfig, ThreadConfig threadConfig, Backends backends, TimeSource timeSource, BackendRef backendRef, GraphRegistry registry, GraphControl graphControl, CameraStatus status) {
        super(scope, threadPool, streamRegistry, graphConfig, frameCoordinator, stateListener, opener, sessionFactory, controllerFactory, pipeConfig, threadConfig, backends, timeSource, backendRef, registry, graphControl, status);
    }
}
