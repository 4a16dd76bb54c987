// AndroidX camera-pipe integration: capture session state (plain stand-in for the camera device).
package unnamed;

/**
 * The state of a camera's capture session.
 */
public class SessionState {
}
