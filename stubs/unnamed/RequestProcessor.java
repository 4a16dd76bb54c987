// AndroidX camera-pipe integration: request processor (plain stand-in for the camera device).
package unnamed;

/**
 * Processes capture requests for a camera.
 */
public class RequestProcessor {
}
