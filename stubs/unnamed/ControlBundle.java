// AndroidX camera-pipe integration: the camera's controls bundled for camera info (plain stand-in for the camera device).
package unnamed;

/**
 * The controls that camera info reads.
 */
public class ControlBundle extends CameraPart {
    public ControlBundle(SessionStateControl sessionStateControl, CaptureRequestControl captureRequestControl, TorchControl torch, ExposureControl exposure) {
        super(sessionStateControl, captureRequestControl, torch, exposure);
    }
}
