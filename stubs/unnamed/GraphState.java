// AndroidX CameraPipe: graph state (plain stand-in for the camera device).
package unnamed;

/**
 * The state of a graph.
 */
public class GraphState {
}
