package unnamed;

/**
 * Outlined hash and toString helpers.
 */
public final class ResultUtil {
    private ResultUtil() {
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
