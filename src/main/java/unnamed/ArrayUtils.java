package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Array helpers.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A mutable list holding the elements in order (kotlin mutableListOf). */
    public static ArrayList mutableListOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }
}
