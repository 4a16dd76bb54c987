package unnamed;

import com.google.common.base.Preconditions;

import kotlin.ranges.RangesKt;

/**
 * Range clamps and state checks.
 */
public final class Checks {
    private Checks() {
    }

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

    /** Throws IllegalArgumentException when condition is false (Guava's checkArgument). */
    public static void check(boolean condition) {
        Preconditions.checkArgument(condition);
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
        return () -> new IntRangeIterator(from, until - 1);
    }
}
