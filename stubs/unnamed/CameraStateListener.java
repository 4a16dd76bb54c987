// AndroidX camera-pipe: hears of camera availability (stand-in for its camera-availability
// listener). Small working replacement.
package unnamed;

public interface CameraStateListener {
    void onCameraAvailable(CameraId cameraId);
}
