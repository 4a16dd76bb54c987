// AndroidX CameraPipe: camera status monitor (plain stand-in for the camera device).
package unnamed;

/**
 * Camera availability.
 */
public class CameraStatus {
}
