/*
 * One step of a running hash that adds a string's hash to the total and then scales it, e.g. ("a",
 * 0, 31) gives 97 × 31 = 3007; overflow wraps as int arithmetic.
 */
package unnamed;

/**
 * Outlined hash step.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** (value.hashCode() + hash) * multiplier; value must not be null. */
    public static int hashString(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
