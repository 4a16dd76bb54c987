/*
 * Keeps a callback and two flags that gate it, so refresh reaches the callback only between
 * becoming ready and being released.
 */
package unnamed;

/**
 * A controller and the callback that follows it: ready once connected, released at the end, and
 * silent once released.
 */
public class ControllerHost {
    public ControllerCallback callback;
    public boolean ready;
    public boolean released;

    public ControllerHost(ControllerCallback callback) {
        this.callback = callback;
    }

    /** Tells the callback the current state again, once ready and until released. */
    public void refresh() {
        // released wins over ready: a host that is both stays silent.
        if (ready && !released) {
            callback.onUpdate(this);
        }
    }
}
