// AndroidX camera-pipe integration: capture request options control (plain stand-in for the camera device).
package unnamed;

/**
 * Capture request options for one camera.
 */
public class RequestOptionsControl extends CameraPart {
    public RequestOptionsControl(RequestOptionsStore store, UseCaseThreads threads, RequestListeners listeners) {
        super(store, threads, listeners);
    }
}
