/*
 * Writes error-level log lines under two fixed tags and throws nothing, so callers carry on after
 * logging.
 */
package unnamed;

import android.util.Log;

/**
 * Logs errors and returns, so the caller goes on with its fallback value.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Logs prefix followed by value. */
    public static void report(Object value, String prefix) {
        Log.e("ErrorReporter", prefix + value);
    }

    public static void logError(String where, Throwable error) {
        Log.e("unnamed", where, error);
    }
}
