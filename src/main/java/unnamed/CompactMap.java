/*
 * An insertion-ordered map whose constructor raises a capacity of 0 or less to 1 before it reaches
 * LinkedHashMap, which rejects negatives.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A small map that keeps its entries in the order they were added.
 */
public class CompactMap extends LinkedHashMap<Object, Object> {
    public CompactMap(int capacity) {
        super(Math.max(capacity, 1));
    }
}
