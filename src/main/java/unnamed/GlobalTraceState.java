/*
 * Static holder only: the private constructor blocks instances, and volatile makes a new hook
 * visible to every thread.
 */
package unnamed;

/**
 * The process-wide trace hook: the PreviewTrace of the newest traced preview, or null.
 */
public final class GlobalTraceState {
    public static volatile Object hook;

    private GlobalTraceState() {
    }
}
