package unnamed;

import java.util.Collection;

import com.google.common.collect.Iterables;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Collection helpers, handed on to Guava and kotlin-stdlib.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The last element of values. */
    public static Object pickValue(Collection values) {
        return Iterables.getLast(values);
    }

    /** A coroutine scope over context (kotlinx CoroutineScope(context), which adds a Job if none). */
    public static TaskScopeImpl scopeOf(JobContext context) {
        return new TaskScopeImpl(CoroutineScopeKt.CoroutineScope(context.context).getCoroutineContext());
    }
}
