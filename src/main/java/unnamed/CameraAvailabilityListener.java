/*
 * Passes each newly available camera2 id to a CameraStateListener, validated and wrapped as a
 * CameraId.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
    public final CameraStateListener listener;

    public CameraAvailabilityListener(CameraStateListener listener) {
        this.listener = listener;
    }

    @Override public final void onCameraAvailable(String cameraId) {
        // A null id fails here with NullPointerException.
        cameraId.getClass();

        CameraId.validate(cameraId);
        CameraId id = new CameraId(cameraId);

        CameraEvents.dispatchAvailable(listener, id);
    }
}
