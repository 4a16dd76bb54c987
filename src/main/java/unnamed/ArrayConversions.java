/*
 * Turns an object array into a list by handing it to kotlin-stdlib's ArraysKt.toList, keeping
 * element order.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Array conversions, handed on to kotlin-stdlib.
 */
public final class ArrayConversions {
    private ArrayConversions() {
    }

    /** A new list of the array's elements, in order. */
    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }
}
