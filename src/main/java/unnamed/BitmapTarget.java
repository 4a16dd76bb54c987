/*
 * Passes the bitmap straight to callback on the calling thread, with no queueing or copying.
 */
package unnamed;

import android.graphics.Bitmap;

/** Takes produced bitmaps and hands each to the callback that asked for it. */
public class BitmapTarget {
    public void deliver(Bitmap bitmap, BitmapCallback callback) {
        callback.onBitmap(bitmap);
    }
}
