// AndroidX camera-pipe integration: the use-case camera session holder (plain stand-in for the camera device).
package unnamed;

/**
 * The capture session of one camera.
 */
public class SessionHolder extends CameraPart {
    public SessionHolder(CameraConfig cameraConfig, CameraInfoSource info) {
        super(cameraConfig, info);
    }
}
