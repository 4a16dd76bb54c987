/*
 * Calls kotlin-stdlib's joinToString and turns the mask bits into an empty prefix, an empty
 * postfix or no transform.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * joinToString with Kotlin's default mask: bit 2 drops the prefix, bit 4 the postfix and bit 32
 * the transform.
 */
public final class CollectionStrings {
    private CollectionStrings() {
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int mask) {
        // A limit of -1 means no truncation, so the "..." marker is never added.
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : (Function1) transform);
    }
}
