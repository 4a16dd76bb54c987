// AndroidX camera-pipe integration: camera graph handle (plain stand-in for the camera device).
package unnamed;

/**
 * The camera graph a camera runs on.
 */
public interface GraphHandle {
}
