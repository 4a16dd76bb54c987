/*
 * A single-method callback, so a lambda can receive the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/** Gets a bitmap it asked for. */
public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
