package unnamed;

import com.google.common.base.Ascii;

/**
 * Set and string helpers, handed on to Guava.
 */
public final class SetUtils {
    private SetUtils() {
    }

    /** Lowercases ASCII letters only. */
    public static String toLowerCase(String value) {
        return Ascii.toLowerCase(value);
    }
}
