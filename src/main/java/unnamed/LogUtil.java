/*
 * Forwards to Log.isLoggable, so a caller can skip building a message at a disabled level.
 */
package unnamed;

import android.util.Log;

/**
 * Log level checks.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }
}
