// AndroidX camera-pipe integration: camera metadata (plain stand-in for the camera device).
package unnamed;

/**
 * The metadata of one camera.
 */
public interface CameraInfoSource {
}
