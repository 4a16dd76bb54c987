/*
 * Writes at error level under a fixed tag, so the problem appears in logcat while execution goes
 * on.
 */
package unnamed;

import android.util.Log;

/**
 * Logs a decoding problem that is reported and not thrown.
 */
public final class LoggingKt {
    private LoggingKt() {
    }

    public static void reportError(String message) {
        Log.e("unnamed", message);
    }
}
