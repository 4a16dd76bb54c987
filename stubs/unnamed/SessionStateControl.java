// AndroidX camera-pipe integration: session state control (plain stand-in for the camera device).
package unnamed;

/**
 * Follows the capture session's state.
 */
public class SessionStateControl extends CameraPart {
    public SessionStateControl(SessionState sessionState) {
        super(sessionState);
    }
}
