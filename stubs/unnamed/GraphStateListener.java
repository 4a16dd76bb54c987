// AndroidX CameraPipe: graph state listener (plain stand-in for the camera device).
package unnamed;

/**
 * Follows the graph's state and starts or stops its controller.
 */
public class GraphStateListener extends CameraPart {
    public GraphStateListener(GraphControl graphControl, LazyValue controller, ThreadConfig threadConfig, GraphState state) {
        super(graphControl, controller, threadConfig, state);
    }
}
