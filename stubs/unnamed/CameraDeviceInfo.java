// AndroidX camera-pipe integration: device-wide camera info (plain stand-in for the camera device).
package unnamed;

/**
 * Information on all cameras of the device.
 */
public class CameraDeviceInfo extends CameraPart {
    public CameraDeviceInfo(CameraDevices devices) {
        super(devices);
    }
}
