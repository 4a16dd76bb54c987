// AndroidX camera-pipe integration: device info (plain stand-in for the camera device).
package unnamed;

/**
 * Facts about the device the cameras belong to.
 */
public class DeviceInfo {
}
