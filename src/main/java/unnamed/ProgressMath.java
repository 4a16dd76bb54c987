/*
 * Turns elapsed and total into a float fraction: 250 of 1000 gives 0.25, and 1500 of 1000 gives 1.
 */
package unnamed;

/**
 * Progress through a span.
 */
public final class ProgressMath {
    private ProgressMath() {
    }

    /** elapsed / total clamped to [0, 1]; a span of zero or less counts as done (1). */
    public static float fraction(long elapsed, long total) {
        if (total <= 0L) {
            return 1.0F;
        }
        return (float) Checks.clamp((double) elapsed / total, 0.0d, 1.0d);
    }
}
