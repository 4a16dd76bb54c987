package unnamed;

import android.util.Log;

/**
 * Logs failures that are caught and not passed on.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void logError(String where, Throwable error) {
        Log.e("unnamed", where, error);
    }
}
