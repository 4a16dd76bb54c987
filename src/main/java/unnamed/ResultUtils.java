package unnamed;

/**
 * Outlined hash and toString helpers. Each append helper appends its arguments in order.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static int hashDouble(double value, int hash, int multiplier) {
        return (Double.hashCode(value) + hash) * multiplier;
    }

    public static void appendDouble(StringBuilder builder, String label, double value, String next) {
        builder.append(label);
        builder.append(value);
        builder.append(next);
    }

    public static void appendStrings(StringBuilder builder, String first, String label, String second, String next) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(next);
    }
}
