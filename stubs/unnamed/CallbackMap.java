// AndroidX camera-pipe integration: camera callback map (plain stand-in for the camera device).
package unnamed;

/**
 * Callbacks registered on a camera.
 */
public class CallbackMap {
}
