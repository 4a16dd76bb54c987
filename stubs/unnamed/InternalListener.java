// AndroidX CameraPipe: the graph's internal listener (plain stand-in for the camera device).
package unnamed;

/**
 * Listens to a graph for the pipe itself.
 */
public class InternalListener implements GraphCallback {
}
