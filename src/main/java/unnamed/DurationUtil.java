/*
 * Converts seconds to whole microseconds by multiplying by one million and rounding.
 */
package unnamed;

/**
 * Seconds to microseconds.
 */
public final class DurationUtil {
    private DurationUtil() {
    }

    /** Rounded to the nearest µs, so 0.1 s gives 100000. */
    public static long toMicros(double seconds) {
        return Math.round(seconds * 1000000.0d);
    }
}
