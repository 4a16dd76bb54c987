// AndroidX CameraPipe: reprocessing input (plain stand-in for the camera device).
package unnamed;

/**
 * Feeds input frames into a graph.
 */
public class InputProcessor extends CameraPart {
    public InputProcessor(SurfaceMap surfaceMap, FrameCoordinator frameCoordinator, TaskScope scope) {
        super(surfaceMap, frameCoordinator, scope);
    }
}
