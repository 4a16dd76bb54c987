// AndroidX camera-pipe integration: camera state tracker (plain stand-in for the camera device).
package unnamed;

/**
 * The open/closed state of a camera.
 */
public class StateTracker {
}
