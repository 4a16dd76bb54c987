package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List helpers handed on to Kotlin's CollectionsKt.
 */
public final class ListJoiner {
    private ListJoiner() {
    }

    /** A new list with the items, so the source may change while it is read. */
    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
