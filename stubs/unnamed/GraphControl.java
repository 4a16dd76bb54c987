// AndroidX CameraPipe: 3A and state control of a graph (plain stand-in for the camera device).
package unnamed;

/**
 * Controls a graph and holds its state.
 */
public class GraphControl extends CameraPart {
    /** The lock that graph controls share. */
    public static final Object SHARED_LOCK = new Object();

    public final GraphState state = new GraphState();

    public GraphControl(CameraInfoSource info, GraphConfig graphConfig, CallbackHolder callbacks, LazyValue controller) {
        super(info, graphConfig, callbacks, controller);
    }
}
