package unnamed;

/**
 * Hash steps of generated hashCode methods.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    /** (hash + value) * multiplier. */
    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
