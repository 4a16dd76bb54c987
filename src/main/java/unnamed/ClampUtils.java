/*
 * Unboxes a collection of numbers into an int array with Guava's Ints.toArray, which throws on a
 * null element.
 */
package unnamed;

import com.google.common.primitives.Ints;

import java.util.Collection;

/**
 * Number collection helpers, handed on to Guava.
 */
public final class ClampUtils {
    private ClampUtils() {
    }

    /** Numbers to an int array, in iteration order. */
    public static int[] toIntArray(Collection collection) {
        return Ints.toArray(collection);
    }
}
