/*
 * Static bridges to Kotlin and kotlinx internals for equality, the lateinit failure, delivery of
 * dropped channel elements to their listener, and closing while an exception is pending.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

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

    /**
     * Only forwards to throwUninitialized; both always end in an exception.
     */
    public static void throwUninitializedProperty(String name) {
        throwUninitialized(name);
    }

    /**
     * Hands an element that was never delivered to listener; a failure of listener goes to the
     * handle's context as an undelivered-element failure (kotlinx's callUndeliveredElement).
     */
    public static void invokeListener(ExportListener listener, Object element, ContinuationHandle handle) {
        // The listener is cast to Function1, which it extends, so kotlinx can call it directly.
        OnUndeliveredElementKt.callUndeliveredElement((Function1) listener, element, handle.getContext());
    }

    /** Closes closeable; a failure to close is added to cause, which is being thrown. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        // When cause is null, a failure to close is thrown as it is; otherwise it is added to
        // cause as suppressed.
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
