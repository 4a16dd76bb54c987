// AndroidX CameraPipe: graph registry (plain stand-in for the camera device).
package unnamed;

/**
 * Keeps a pipe's graphs.
 */
public interface GraphRegistryApi {
}
