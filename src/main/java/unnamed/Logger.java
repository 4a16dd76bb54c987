/*
 * Always throws NoWhenBranchMatchedException through IllegalStateReporter and never returns
 * normally.
 */
package unnamed;

/**
 * The unmatched-branch report under the name the export state uses.
 */
public final class Logger {
    private Logger() {
    }

    public static void logUnexpected() {
        IllegalStateReporter.noWhenBranchMatched();
    }
}
