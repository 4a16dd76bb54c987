/*
 * Immutable holder for one frame's bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * An extracted video frame.
 */
public final class VideoFrame {
    public final Bitmap bitmap;

    public VideoFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
