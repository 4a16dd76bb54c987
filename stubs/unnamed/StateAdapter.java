// AndroidX camera-pipe integration: camera state adapter (plain stand-in for the camera device).
package unnamed;

/**
 * What the camera reports.
 */
public interface StateAdapter {
}
