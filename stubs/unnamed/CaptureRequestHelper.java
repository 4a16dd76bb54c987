// AndroidX camera-pipe integration: capture request helper (plain stand-in for the camera device).
package unnamed;

/**
 * Issues capture requests on the camera's session.
 */
public class CaptureRequestHelper extends CameraPart {
    public CaptureRequestHelper(SessionHolder session, UseCaseThreads threads, RequestListeners listeners) {
        super(session, threads, listeners);
    }
}
