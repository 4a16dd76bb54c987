/*
 * ControllerHost.refresh calls onUpdate with itself while ready and not released.
 */
package unnamed;

/** Hears a controller's state change. */
public interface ControllerCallback {
    void onUpdate(ControllerHost controller);
}
