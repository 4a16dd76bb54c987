package unnamed;

/**
 * Helpers for values stored as enum ordinal + 1 (0 for null).
 */
public final class ResultUtil {
    private ResultUtil() {
    }

    /** The ordinal of a value stored as ordinal + 1; -1 for null. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
