// AndroidX camera-pipe integration: request listeners (plain stand-in for the camera device).
package unnamed;

/**
 * Listeners on a camera's capture requests.
 */
public class RequestListeners {
}
