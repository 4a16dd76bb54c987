// AndroidX camera-pipe integration: camera backend info (plain stand-in for the camera device).
package unnamed;

/**
 * Which camera backend the app uses.
 */
public class BackendInfo {
}
