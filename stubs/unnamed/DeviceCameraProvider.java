// Camera device: opens the device's first front or back camera from Android's CameraManager.
// Plain stand-in for a device.
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public final class DeviceCameraProvider implements CameraProvider {
    /** Opens a front camera when front is set, else a back one. */
    @Override
    public CameraSession openCamera(Context context, boolean front) throws CameraException {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        int wanted = front ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        String[] ids;
        try {
            ids = manager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw new CameraException("Cannot list cameras: " + e.getMessage());
        }
        for (String id : ids) {
            CameraSession session = new CameraSession(manager, id);
            if (session.lensFacing == wanted) {
                return session;
            }
        }
        throw new CameraException("No " + (front ? "front" : "back") + " camera");
    }
}
