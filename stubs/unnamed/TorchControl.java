// AndroidX camera-pipe integration: torch control (plain stand-in for the camera device).
package unnamed;

/**
 * The torch of one camera.
 */
public class TorchControl extends CameraPart {
    public TorchControl(SessionHolder session, State3AControl state3A, UseCaseThreads threads) {
        super(session, state3A, threads);
    }
}
