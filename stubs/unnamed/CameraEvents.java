// AndroidX camera-pipe: hands camera events to a listener (stand-in for its outlined dispatch).
// Small working replacement.
package unnamed;

public final class CameraEvents {
    private CameraEvents() {
    }

    public static void dispatchAvailable(CameraStateListener listener, CameraId cameraId) {
        listener.onCameraAvailable(cameraId);
    }
}
