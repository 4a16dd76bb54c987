package unnamed;

import android.os.Looper;
import android.util.Log;

/**
 * Media helpers: logging and thread checks.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /** Throws IllegalStateException unless called on the main thread. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /** The 2-D scale matrix (sx, 0, 0, sy, 0, 0). */
    public static Matrix scale(double sx, double sy) {
        return new Matrix(sx, 0.0d, 0.0d, sy, 0.0d, 0.0d);
    }
}
