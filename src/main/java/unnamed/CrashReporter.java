package unnamed;

/**
 * Message building for error reports.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    /** prefix, value, suffix joined. */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
