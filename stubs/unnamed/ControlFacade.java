// AndroidX camera-pipe integration: camera control facade (plain stand-in for the camera device).
package unnamed;

/**
 * The camera's controls.
 */
public interface ControlFacade {
}
