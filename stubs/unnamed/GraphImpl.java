// AndroidX CameraPipe: CameraGraph (plain stand-in for the camera device).
package unnamed;

/**
 * One camera graph.
 */
public class GraphImpl extends CameraPart implements GraphHandle {
    public GraphImpl(GraphConfig graphConfig, CameraInfoSource info, FrameCoordinator frameCoordinator, FrameCoordinator requestProcessor, GraphControl graphControl, GraphStateListener stateListener, CameraController controller, TimestampListener timestampListener, TimestampFix timestampFix, MetadataCache metadataCache, BackendRef backendRef, InputProcessor inputProcessor, OutputProcessor outputProcessor, SurfaceMap surfaceMap, TaskScope scope, StreamGraph streamGraph) {
        super(graphConfig, info, frameCoordinator, requestProcessor, graphControl, stateListener, controller, timestampListener, timestampFix, metadataCache, backendRef, inputProcessor, outputProcessor, surfaceMap, scope, streamGraph);
    }
}
