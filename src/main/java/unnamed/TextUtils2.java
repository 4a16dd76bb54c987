package unnamed;

import android.util.Log;

/**
 * Reports of throwables that are caught and not passed on.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static void reportThrowable(Throwable throwable) {
        Log.e("DalnetraVideoEngine", "listener failed", throwable);
    }

    public static void reportError(Throwable throwable) {
        Log.w("DalnetraVideoEngine", "cleanup failed", throwable);
    }
}
