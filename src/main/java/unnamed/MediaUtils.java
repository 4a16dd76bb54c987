package unnamed;

import android.os.Looper;

/**
 * Media and thread helpers.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** Throws IllegalStateException unless called on the main looper's thread. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
