// Stands for the renderer's colour lookup-table texture: a plain stand-in (renderer) that keeps the LUT bitmap instead of uploading it to GL.
package unnamed;

import android.graphics.Bitmap;

/**
 * A colour lookup table as the renderer holds it.
 */
public final class LutTexture {
    public final Bitmap bitmap;

    public LutTexture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
