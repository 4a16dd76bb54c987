/*
 * int and long overloads of Kotlin's coerceIn, which clamps a value into [min, max] and throws
 * when min is greater than max.
 */
package unnamed;

import kotlin.ranges.RangesKt;

/**
 * coerceIn handed on to Kotlin's RangesKt.
 */
public final class Ranges {
    private Ranges() {
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long coerceIn(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
