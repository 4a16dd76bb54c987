/*
 * Converts milliseconds to microseconds and keeps the two marker values unchanged, so 5 ms becomes
 * 5000 µs.
 */
package unnamed;

/**
 * Time unit conversions.
 */
public final class ClockUtil {
    private ClockUtil() {
    }

    /** ms to µs; the unset (-9223372036854775807) and end-of-source (Long.MIN_VALUE) marks pass through. */
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
