package unnamed;

import android.util.Size;

/**
 * Size arithmetic.
 */
public final class SizeUtils {
    private SizeUtils() {
    }

    /** Width times height. */
    public static int area(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
