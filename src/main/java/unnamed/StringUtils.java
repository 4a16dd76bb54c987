package unnamed;

import kotlin.text.StringsKt;

/**
 * String helpers handed on to Kotlin's StringsKt.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
