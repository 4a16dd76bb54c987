package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks and null-safe equality, handed on to Kotlin's Intrinsics.
 */
public final class Equality {
    private Equality() {
    }

    /** Throws NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The coroutine context holding both elements (CoroutineContext.plus). */
    public static JobContext plus(Object first, Object second) {
        return new JobContext(JobContext.of(first).plus(JobContext.of(second)));
    }

    /** A new root job (kotlinx Job()). */
    public static Object newJob() {
        return kotlinx.coroutines.JobKt.Job(null);
    }
}
