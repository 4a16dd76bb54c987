/*
 * Throws IllegalArgumentException with prefix followed by value, so prefix "bad: " and value 3
 * give "bad: 3".
 */
package unnamed;

/**
 * Outlined argument failures.
 */
public final class Failures {
    private Failures() {
    }

    public static void illegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }
}
