/*
 * Turns an iterator over Map.Entry objects into one over their values, passing hasNext and remove
 * straight through.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * The values of an entry iterator; remove() removes the entry through it.
 */
public final class EntryValueIterator implements Iterator {
    public final Iterator entries;

    public EntryValueIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        // Each element must be a Map.Entry; anything else fails with ClassCastException.
        return ((Map.Entry) entries.next()).getValue();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
