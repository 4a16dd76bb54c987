// Stands for kotlinx-coroutines' CompletedExceptionally: small working replacement.
package unnamed;

/**
 * State of a job that completed exceptionally; cause is the exception it failed with.
 */
public final class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }
}
