/*
 * Thin wrappers: clamp forwards to Checks.clamp and roundToInt to Kotlin's MathKt, e.g. 2.5 gives
 * 3 and -2.5 gives -2.
 */
package unnamed;

import kotlin.math.MathKt;

/**
 * Rounding and clamping.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return Checks.clamp(value, min, max);
    }

    /** Rounds half up to an int; throws IllegalArgumentException for NaN. */
    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
}
