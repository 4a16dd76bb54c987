// AndroidX CameraPipe: camera backend (plain stand-in for the camera device).
package unnamed;

/**
 * The backend a graph runs on.
 */
public class BackendRef {
}
