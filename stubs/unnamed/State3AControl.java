// AndroidX camera-pipe integration: 3A state control (plain stand-in for the camera device).
package unnamed;

/**
 * Auto-exposure, focus and white-balance state of one camera.
 */
public class State3AControl extends CameraPart {
    public State3AControl(SessionHolder session, AeModeDisabler aeModeDisabler, UseCaseThreads threads) {
        super(session, aeModeDisabler, threads);
    }
}
