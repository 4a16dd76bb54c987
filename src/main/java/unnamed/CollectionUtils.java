/*
 * Thin static wrappers over Guava and kotlin-stdlib, plus removeSlow, which finishes a filter that
 * compacts a list in place.
 */
package unnamed;

import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Collection helpers, handed on to Guava and kotlin-stdlib.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The last element of values. */
    public static Object pickValue(Collection values) {
        // Throws NoSuchElementException when values is empty.
        return Iterables.getLast(values);
    }

    /** A coroutine scope over context (kotlinx CoroutineScope(context), which adds a Job if none). */
    public static TaskScopeImpl scopeOf(JobContext context) {
        // The returned scope uses the context kotlinx built, including any Job it added.
        return new TaskScopeImpl(CoroutineScopeKt.CoroutineScope(context.context).getCoroutineContext());
    }

    public static void clear(Collection collection) {
        collection.clear();
    }

    public static boolean anyMatch(Iterable iterable, Predicate predicate) {
        return Iterables.any(iterable, predicate);
    }

    /**
     * Finishes an in-place filter of list whose set failed at index from: removes the matching
     * elements after from (from the end down), then the stale slots in [to, from).
     */
    public static void removeSlow(List list, Predicate predicate, int to, int from) {
        // Walking from the end down means each remove shifts only elements already checked.
        for (int n = list.size() - 1; n > from; n--) {
            if (predicate.apply(list.get(n))) {
                list.remove(n);
            }
        }
        // With to 1, from 3 and size 6, indexes 5 and 4 are checked, then 2 and 1 are removed;
        // index from itself is kept.
        for (int n = from - 1; n >= to; n--) {
            list.remove(n);
        }
    }

    public static Map mapOf(NamedValue... entries) {
        return MapUtils.mapOf(entries);
    }
}
