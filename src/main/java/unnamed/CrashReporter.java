package unnamed;

/**
 * Outlined helpers for failures and formatting.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    /** A failed kotlin.Result value carrying error (kotlin's createFailure). */
    public static Object createFailure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
