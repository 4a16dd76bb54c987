package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks and null-safe equality, handed on to Kotlin's Intrinsics.
 */
public class Equality {
    /** Open to subclasses: AbstractCallbackBase extends this class. */
    protected Equality() {
    }

    /** Throws NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        EqualityBase.closeFinally(closeable, cause);
    }
}
