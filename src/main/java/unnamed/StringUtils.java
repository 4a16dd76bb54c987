/*
 * Forwards a prefix test to Kotlin's StringsKt; with ignoreCase false it matches character for
 * character.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * String helpers, handed on to kotlin-stdlib.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Whether text starts with prefix, ignoring case when asked (kotlin's String.startsWith). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
