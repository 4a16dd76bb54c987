// AndroidX camera-pipe integration: capture options (plain stand-in for the camera device).
package unnamed;

/**
 * Options of still capture.
 */
public class CaptureOptions {
}
