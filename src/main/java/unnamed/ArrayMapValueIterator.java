/*
 * Reads the map's arrays at index on every call, so it follows changes made through removeAt.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an ArrayBackedMap by index: kind 0 keys, 1 entries (read-only), 2 values. remove() takes
 * out the entry last returned.
 */
public class ArrayMapValueIterator implements Iterator {
    public final ArrayBackedMap map;
    public final int kind;
    public int index;
    /**
     * -1 means there is nothing to remove, both before the first next() and after each remove().
     */
    public int last = -1;

    public ArrayMapValueIterator(ArrayBackedMap map) {
        this(map, 2);
    }

    public ArrayMapValueIterator(ArrayBackedMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < map.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = index++;
        switch (kind) {
            case 0:
                return map.keys[last];
            case 1:
                // Each entry is a snapshot: its setValue throws, and later puts do not change it.
                return new AbstractMap.SimpleImmutableEntry(map.keys[last], map.values[last]);
            default:
                return map.values[last];
        }
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.removeAt(last);
        // removeAt has moved the next element into slot last, so stepping back keeps it from being
        // skipped; after element 2 is returned and removed, index goes from 3 back to 2.
        index = last;
        last = -1;
    }
}
