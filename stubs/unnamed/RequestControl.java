// AndroidX camera-pipe integration: request control (plain stand-in for the camera device).
package unnamed;

/**
 * Sends capture requests.
 */
public interface RequestControl {
}
