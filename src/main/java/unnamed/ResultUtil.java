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

    /** One step of a 31-based hash: (hash of value + hash) * multiplier. */
    public static int hashLong(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder builder(String first, int second, String third, int fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
