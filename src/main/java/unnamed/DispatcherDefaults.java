/*
 * One SharedDispatcher, made at class load and shared by all callers.
 */
package unnamed;

/**
 * The default dispatchers.
 */
public final class DispatcherDefaults {
    public static final SharedDispatcher DEFAULT = new SharedDispatcher();

    private DispatcherDefaults() {
    }
}
