/*
 * Small guards used across the code: clamps, throwing checks over Guava Preconditions, a transport
 * stream PCR reader and an int range.
 */
package unnamed;

import com.google.common.base.Preconditions;

import kotlin.ranges.RangesKt;

/**
 * Range clamps and state checks.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * min wins when min > max, since clamp(5, 4, 2) gives max(4, 2) = 4; in the normal case
     * clamp(7, 0, 3) gives 3.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Throws IllegalStateException with message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * The 33-bit PCR base (90 kHz units) of the TS packet at start, or TIME_UNSET unless the packet
     * has no transport error, carries pcrPid and has an adaptation field of at least 7 bytes with
     * the PCR flag set. Leaves the buffer's position at start.
     */
    public static long readPcr(ParsableBuffer buffer, int start, int pcrPid) {
        buffer.setPosition(start);
        byte[] data = buffer.data;
        // Bytes start to start + 10 are read below, hence the 11-byte minimum.
        if (buffer.limit - start < 11 || (data[start + 1] & 0x80) != 0) {
            return -9223372036854775807L;
        }
        // The PID is the low 5 bits of byte 1 followed by all of byte 2, 13 bits in all.
        int pid = ((data[start + 1] & 0x1F) << 8) | (data[start + 2] & 0xFF);
        // Bit 0x20 of byte 3 says an adaptation field is present, byte 4 is its length and bit
        // 0x10 of byte 5 is the PCR flag.
        if (pid != pcrPid || (data[start + 3] & 0x20) == 0 || (data[start + 4] & 0xFF) < 7 || (data[start + 5] & 0x10) == 0) {
            return -9223372036854775807L;
        }
        // The 32 bits of bytes 6 to 9, shifted up one, plus the top bit of byte 10 give the 33-bit
        // base; bytes 6 to 9 of 0 with byte 10 of 0x80 give 1.
        return ((data[start + 6] & 0xFFL) << 25) | ((data[start + 7] & 0xFFL) << 17) | ((data[start + 8] & 0xFFL) << 9)
                | ((data[start + 9] & 0xFFL) << 1) | ((data[start + 10] & 0xFFL) >> 7);
    }

    /** Throws IllegalArgumentException when condition is false (Guava's checkArgument). */
    public static void check(boolean condition) {
        require(condition);
    }

    /** Throws IllegalArgumentException when condition is false. */
    public static void require(boolean condition) {
        Preconditions.checkArgument(condition);
    }

    /** Returns index, or throws IndexOutOfBoundsException unless 0 <= index <= size. */
    public static int checkPositionIndex(int index, int size) {
        return Preconditions.checkPositionIndex(index, size);
    }

    public static float atLeast(float value, float min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    /** The ints from..until - 1, iterated by an IntRangeIterator. */
    public static Iterable<Integer> range(int from, int until) {
        // Each loop over the result calls the lambda again and gets a fresh iterator, so the range
        // can be walked more than once.
        return () -> new IntRangeIterator(from, until - 1);
    }
}
