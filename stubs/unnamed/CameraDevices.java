// AndroidX CameraPipe: the camera devices (plain stand-in for the camera device).
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * The device's cameras, read through the platform's CameraManager.
 */
public class CameraDevices {
    public final Context context;

    public CameraDevices(Context context) {
        this.context = context;
    }

    /**
     * The metadata of camera cameraId. A failed read while Do Not Disturb filters interruptions
     * throws DoNotDisturbException; any other failed read throws IllegalStateException.
     */
    public static CameraInfoImpl awaitMetadata(CameraDevices devices, String cameraId) {
        try {
            CameraManager manager = (CameraManager) devices.context.getSystemService(Context.CAMERA_SERVICE);
            return new CameraInfoImpl(cameraId, manager.getCameraCharacteristics(cameraId));
        } catch (CameraAccessException | RuntimeException e) {
            NotificationManager notifications = (NotificationManager) devices.context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notifications.getCurrentInterruptionFilter() > NotificationManager.INTERRUPTION_FILTER_ALL) {
                throw new DoNotDisturbException(e);
            }
            throw new IllegalStateException("Failed to read metadata of camera " + cameraId, e);
        }
    }

    /** The metadata of camera cameraId, as a graph registry asks for it. */
    public Object forCamera(String cameraId) {
        return awaitMetadata(this, cameraId);
    }
}
