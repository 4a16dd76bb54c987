/*
 * Wraps Guava's Ints.saturatedCast: a long out of range becomes Integer.MAX_VALUE or MIN_VALUE, so
 * 3000000000L gives 2147483647.
 */
package unnamed;

import com.google.common.primitives.Ints;

/**
 * Number conversions, handed on to Guava.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** value clamped to the int range. */
    public static int saturatedCast(long value) {
        return Ints.saturatedCast(value);
    }
}
