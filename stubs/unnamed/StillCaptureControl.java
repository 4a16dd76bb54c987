// AndroidX camera-pipe integration: still capture control (plain stand-in for the camera device).
package unnamed;

/**
 * Takes still pictures.
 */
public class StillCaptureControl extends CameraPart {
    public StillCaptureControl(Capture3AControl capture3A, UseCaseThreads threads) {
        super(capture3A, threads);
    }
}
