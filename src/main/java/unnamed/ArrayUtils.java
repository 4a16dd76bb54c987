package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Array helpers, handed on to kotlin-stdlib.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A fixed-size list view of the array. */
    public static List listOf(Object[] values) {
        return ArraysKt.asList(values);
    }
}
