/*
 * Each call returns a new empty HashMap typed as Object, so callers cast it.
 */
package unnamed;

import java.util.HashMap;

/**
 * Fresh maps for holders that keep one.
 */
public final class MapFactory {
    private MapFactory() {
    }

    public static Object newMap() {
        return new HashMap<>();
    }
}
