// AndroidX CameraPipe: the CameraPipe instance (plain stand-in for the camera device).
package unnamed;

import android.content.Context;

/**
 * The app's camera pipe over the device's cameras.
 */
public class PipeInstance {
    public final CameraDevices devices;

    public PipeInstance(Context context) {
        this.devices = new CameraDevices(context);
    }

    public CameraDevices devices() {
        return devices;
    }
}
