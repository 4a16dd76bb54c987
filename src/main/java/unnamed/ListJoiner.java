/*
 * Each method hands straight to CollectionsKt, so empty input behaves as it does there: first and
 * last throw, while sortedWith and toList return an empty list.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List helpers, handed on to kotlin-stdlib.
 */
public final class ListJoiner {
    private ListJoiner() {
    }

    /** A new list in the comparator's order; the sort is stable. */
    public static List sortedWith(List list, Comparator comparator) {
        // The input list keeps its own order, and a list is returned even for zero or one item.
        return CollectionsKt.sortedWith(list, comparator);
    }

    /** Throws NoSuchElementException for an empty list. */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    /** Throws NoSuchElementException for an empty list. */
    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    /** A new list with the items, so the source may change while it is read. */
    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
