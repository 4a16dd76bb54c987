// AndroidX CameraPipe: stream graph (plain stand-in for the camera device).
package unnamed;

/**
 * The streams and outputs of a graph.
 */
public class StreamGraph extends CameraPart {
    /** Default stream settings. */
    public static final Object DEFAULTS = new Object();

    public StreamGraph(FrameCoordinator frameCoordinator, CameraInfoSource info, BufferPool bufferPool, InternalListener internalListener) {
        super(frameCoordinator, info, bufferPool, internalListener);
    }
}
