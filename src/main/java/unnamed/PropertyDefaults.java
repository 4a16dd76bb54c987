/*
 * The processor count is read once, when the class is initialized; later changes are not seen.
 */
package unnamed;

/**
 * Defaults read from the runtime: LEVEL is the number of processors, the default parallelism.
 */
public final class PropertyDefaults {
    public static final int LEVEL = Runtime.getRuntime().availableProcessors();

    private PropertyDefaults() {
    }
}
