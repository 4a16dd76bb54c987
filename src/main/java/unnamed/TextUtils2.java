/*
 * Small string joins for messages, plus two loggers that report caught throwables under one log
 * tag at two levels.
 */
package unnamed;

import android.util.Log;

/**
 * String building for messages and toString.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /** prefix + value + suffix, e.g. wrap(3, "Clip(index=", ")") gives "Clip(index=3)". */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Appends the int's decimal form, e.g. ("id ", 7) gives "id 7".
     */
    public static String concat(String text, int value) {
        return text + value;
    }

    public static void reportThrowable(Throwable throwable) {
        // Error level, with the throwable's stack trace attached to the entry.
        Log.e("DalnetraVideoEngine", "listener failed", throwable);
    }

    public static void reportError(Throwable throwable) {
        // Warning level, with its own message so the two cases can be told apart in the log.
        Log.w("DalnetraVideoEngine", "cleanup failed", throwable);
    }
}
