// AndroidX camera-pipe integration: capture request control (plain stand-in for the camera device).
package unnamed;

/**
 * Capture request parameters of one camera.
 */
public class CaptureRequestControl extends CameraPart {
    public CaptureRequestControl(CaptureRequestHelper helper) {
        super(helper);
    }
}
