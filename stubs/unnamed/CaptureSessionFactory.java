// AndroidX camera-pipe integration: the capture session factory (plain stand-in for the camera device).
package unnamed;

/**
 * Makes the capture sessions of one camera.
 */
public class CaptureSessionFactory extends CameraPart {
    public CaptureSessionFactory(StateTracker stateTracker, RequestListeners listeners, CameraConfig cameraConfig, QuirkSource quirkSource, RequestControl requestControl, RequestProcessor processor, CameraInfoSource info, DeviceInfo deviceInfo, LinkedPair link) {
        super(stateTracker, listeners, cameraConfig, quirkSource, requestControl, processor, info, deviceInfo, link);
    }
}
