/*
 * An Iterable that is not a Collection is never walked to count it; the caller's defaultSize is
 * returned instead.
 */
package unnamed;

import java.util.Collection;

/**
 * Iterable helpers.
 */
public final class Iterables {
    private Iterables() {
    }

    /** The size of a collection, else the default. */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
