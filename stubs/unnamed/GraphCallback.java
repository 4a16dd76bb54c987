// AndroidX CameraPipe: graph listener (plain stand-in for the camera device).
package unnamed;

/**
 * Listens to a graph.
 */
public interface GraphCallback {
}
