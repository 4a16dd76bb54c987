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

    /** One step of a 31-based hash: (hash of value + hash) * multiplier. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** (hash + value) * multiplier. */
    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
