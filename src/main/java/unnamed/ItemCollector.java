/*
 * Backed by an ArrayList, so duplicates and nulls are kept in the order they were added.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects items in the order added, for building a set.
 */
public class ItemCollector {
    public final ArrayList items = new ArrayList();

    public void add(Object item) {
        items.add(item);
    }
}
