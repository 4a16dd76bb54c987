/*
 * Static one-liners that build a failed Result, join strings and perform hash steps, so callers
 * can share them.
 */
package unnamed;

/**
 * Outlined helpers for failures and formatting.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    /** A failed kotlin.Result value carrying error (kotlin's createFailure). */
    public static Object createFailure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    /** prefix, value, suffix joined. */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** One step of a 31-based hash: (hash of value + hash) * multiplier. */
    public static int hashInt(int value, int hash, int multiplier) {
        // Integer.hashCode returns value itself, so this matches hashStep: value 3, hash 0 and
        // multiplier 31 give 93.
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** (hash + value) * multiplier. */
    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
