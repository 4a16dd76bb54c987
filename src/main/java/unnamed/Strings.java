/*
 * Builds one string from five alternating parts, e.g. concat("a", 1, "b", 2, "c") gives "a1b2c".
 */
package unnamed;

/**
 * String concatenation.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
