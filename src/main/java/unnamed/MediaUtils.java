/*
 * Static media helpers: log pass-throughs, a main-thread guard, a scale matrix builder, and probe.
 * probe reads a file's metadata through MediaMetadataRetriever into a MediaInfo. It opens one
 * retriever per call and releases it whether reading succeeds or throws.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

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
        // The check compares loopers, not threads; a thread without a looper has a null myLooper()
        // and also fails.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /** The 2-D scale matrix (sx, 0, 0, sy, 0, 0). */
    public static Matrix scale(double sx, double sy) {
        return new Matrix(sx, 0.0d, 0.0d, sy, 0.0d, 0.0d);
    }

    /** Reads a file's duration, video size and rotation and which tracks it has. */
    public static MediaInfo probe(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Duration metadata is in milliseconds, so times 1000 gives microseconds: "1500"
            // becomes 1500000. A missing key gives 0 through number.
            return new MediaInfo(number(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION) * 1000L,
                    (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
                    (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT),
                    (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION),
                    "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)),
                    "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)));
        } finally {
            // Runs even when setDataSource or parsing throws, so the retriever is freed on every
            // path.
            retriever.release();
        }
    }

    private static long number(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        // A missing key counts as 0; text that is not a whole number throws NumberFormatException,
        // which leaves probe after the retriever is released.
        return value == null ? 0L : Long.parseLong(value.trim());
    }
}
