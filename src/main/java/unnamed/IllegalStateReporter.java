/*
 * Every method throws unconditionally with the exception type it names, and none returns normally.
 * Each is declared void, so Java still requires a return or throw after the call inside a method
 * that yields a value.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * Outlined throws. Each method throws; callers' code after a call is never reached.
 */
public final class IllegalStateReporter {
    private IllegalStateReporter() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void report(String message) {
        // report, fail, reportUninitialized and illegalState all throw the same
        // IllegalStateException with the given message, so choosing among them changes nothing at
        // run time.
        throw new IllegalStateException(message);
    }

    public static void reportValue(Object value, String prefix) {
        // The message is prefix followed by the value's string form, e.g. (3, "kind: ") gives
        // "kind: 3", and a null value prints as "null".
        throw new IllegalArgumentException(prefix + value);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportUninitialized(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportEmpty() {
        // Carries a fixed message, unlike noSuchElement, which throws with none.
        throw new NoSuchElementException("List is empty.");
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
