/*
 * Appends transform's result for element to builder; the cast throws if that result is not a
 * CharSequence.
 */
package unnamed;

/**
 * Appends one element of a joined list.
 */
public final class AppendableUtils {
    private AppendableUtils() {
    }

    public static void appendElement(StringBuilder builder, Object element, ValueMapper transform) {
        builder.append((CharSequence) transform.invoke(element));
    }
}
