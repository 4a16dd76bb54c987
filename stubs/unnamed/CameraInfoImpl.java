// AndroidX CameraPipe: CameraMetadata over the platform's characteristics (plain stand-in for the camera device).
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * The metadata of one camera, read from its CameraCharacteristics.
 */
public class CameraInfoImpl implements CameraInfoSource {
    public final String cameraId;
    public final CameraCharacteristics characteristics;

    public CameraInfoImpl(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }

    public Object getValue(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
