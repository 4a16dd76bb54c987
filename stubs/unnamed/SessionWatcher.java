// AndroidX camera-pipe integration: request control over the session (plain stand-in for the camera device).
package unnamed;

/**
 * Sends requests through the camera's session.
 */
public class SessionWatcher extends CameraPart implements RequestControl {
    public SessionWatcher(SessionHolder session) {
        super(session);
    }
}
