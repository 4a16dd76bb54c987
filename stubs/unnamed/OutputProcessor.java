// AndroidX CameraPipe: graph outputs (plain stand-in for the camera device).
package unnamed;

/**
 * Delivers a graph's output frames.
 */
public class OutputProcessor extends CameraPart {
    public OutputProcessor(SurfaceMap surfaceMap, FrameCoordinator frameCoordinator, TaskScope scope) {
        super(surfaceMap, frameCoordinator, scope);
    }
}
