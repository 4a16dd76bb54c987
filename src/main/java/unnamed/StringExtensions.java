/*
 * Static forwards to Kotlin's string functions, so Java code can call them with plain arguments.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * String helpers handed on to Kotlin's StringsKt.
 */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /**
     * Gives the part after the last delimiter, or missing when the delimiter is absent: "a/b/c"
     * with '/' gives "c".
     */
    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }
}
