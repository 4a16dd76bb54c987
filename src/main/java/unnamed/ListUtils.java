/*
 * Static wrapper that lets Java callers reach Kotlin's addAll; when the target is a Set, values
 * that are already present leave it unchanged and give false.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Collection helpers, handed on to kotlin-stdlib.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** Adds every element of values; true if the collection changed. */
    public static boolean addAll(Collection collection, List values) {
        return CollectionsKt.addAll(collection, values);
    }
}
