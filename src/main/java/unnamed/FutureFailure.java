package unnamed;

/**
 * Holds the Throwable a future failed with. Instances are immutable.
 */
public final class FutureFailure {
    public final Throwable cause;
    static {
        new FutureFailure(new FailureThrowable(
                "Failure occurred while trying to finish a future.", 0));
    }

    public FutureFailure(Throwable cause) {
        // Reading the flag makes sure BaseFuture is initialized.
        boolean causesEnabled = BaseFuture.enabled;
        // Rejects a null cause.
        cause.getClass();
        this.cause = cause;
    }
}
