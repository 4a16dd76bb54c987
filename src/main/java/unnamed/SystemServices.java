/*
 * Holds one service handle, typed Object, so callers cast it to the manager they expect.
 */
package unnamed;

/**
 * A system service a monitor reads from (e.g. the ConnectivityManager).
 */
public final class SystemServices {
    public final Object manager;

    public SystemServices(Object manager) {
        this.manager = manager;
    }
}
