/*
 * A lightweight Throwable tagged with a kind.
 */
package unnamed;

/**
 * Throwable that marks a failed step. Kind 0 keeps no stack trace, as it is made once and shared.
 */
public final class FailureThrowable extends Throwable {
    public final int kind;

    public FailureThrowable(String message, int kind) {
        // Suppression is always disabled; kind 0 also leaves the stack trace unwritable.
        super(message, null, false, kind != 0);
        this.kind = kind;
    }
}
