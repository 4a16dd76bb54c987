// AndroidX camera-pipe integration: encoder profile provider (plain stand-in for the camera device).
package unnamed;

/**
 * Encoder profiles of a camera.
 */
public interface ProfileProvider {
}
