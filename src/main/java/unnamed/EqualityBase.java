package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality and the lateinit check, handed on to Kotlin's Intrinsics.
 */
public final class EqualityBase {
    private EqualityBase() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws UninitializedPropertyAccessException for the lateinit property name. */
    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitializedProperty(String name) {
        throwUninitialized(name);
    }

    /** Closes closeable; a failure to close is added to cause, which is being thrown. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
