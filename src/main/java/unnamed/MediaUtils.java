package unnamed;

/**
 * Media and matrix helpers.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** The 2-D scale matrix (sx, 0, 0, sy, 0, 0). */
    public static Matrix scale(double sx, double sy) {
        return new Matrix(sx, 0.0d, 0.0d, sy, 0.0d, 0.0d);
    }
}
