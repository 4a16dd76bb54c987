// AndroidX camera-pipe integration: camera config (plain stand-in for the camera device).
package unnamed;

/**
 * Which camera a component serves.
 */
public class CameraConfig {
    public final String cameraId;

    public CameraConfig(String cameraId) {
        this.cameraId = cameraId;
    }
}
