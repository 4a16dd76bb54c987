// AndroidX camera-pipe integration: exposure compensation control (plain stand-in for the camera device).
package unnamed;

/**
 * Exposure compensation for one camera.
 */
public class ExposureControl extends CameraPart {
    public ExposureControl(CameraInfoSource info, State3AControl state3A, UseCaseThreads threads, RequestListeners listeners) {
        super(info, state3A, threads, listeners);
    }
}
