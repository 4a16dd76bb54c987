/*
 * Holds log tags, a shared empty byte array and static helpers for searching sorted lists,
 * checking PCM encodings and turning frame counts into time.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Shared constants and small media helpers.
 */
public final class Tags {
    private Tags() {
    }

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static final String TAG = "Media";

    public static final String tag = "Tags";

    /**
     * The index of the last element below value (or, when inclusive, the first equal one), in a list
     * sorted ascending; -1 when there is none, or 0 then when stayInBounds.
     */
    public static int binarySearchFloor(List list, Object value, boolean inclusive, boolean stayInBounds) {
        // A hit may land on any one of several equal elements; a miss gives minus the insertion
        // point minus one. Elements must be Comparable.
        int index = Collections.binarySearch(list, value);
        if (index < 0) {
            // A miss maps to the insertion point minus one: for [10, 20, 30] and 25, binarySearch
            // gives -3 and index becomes 1 (the 20); for 5 it becomes -1.
            index = -(index + 2);
        } else {
            // On a hit, steps back past every equal element, so [10, 20, 20, 30] with 20 ends at
            // 0.
            while (--index >= 0 && ((Comparable) list.get(index)).compareTo(value) == 0) {
            }
            if (inclusive) {
                // Moves on to the first equal element, index 1 in that example.
                index++;
            }
        }
        // Only the -1 case is raised to 0.
        return stayInBounds ? Math.max(0, index) : index;
    }

    /** 8, 16, 24 and 32 bit integer PCM in either byte order, and float PCM. */
    public static boolean isLinearPcm(int encoding) {
        return AudioFormat.bytesPerSample(encoding) > 0;
    }

    public static int clamp(int value, int min, int max) {
        return Checks.clamp(value, min, max);
    }

    public static long framesToDurationUs(int frameCount, int sampleRate) {
        // Multiplying by a long first keeps the product from overflowing int; 44,100 frames at
        // 44,100 Hz give 1,000,000. A zero sampleRate throws ArithmeticException.
        return frameCount * 1000000L / sampleRate;
    }
}
