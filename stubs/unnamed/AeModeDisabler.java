// AndroidX camera-pipe integration: AE mode workaround (plain stand-in for the camera device).
package unnamed;

/**
 * Picks the AE mode a camera can use.
 */
public interface AeModeDisabler {
}
