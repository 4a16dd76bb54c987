/*
 * Collection view over the values of an IndexedMap and backed by it: reads, clear and removals act
 * on the map, and add and addAll throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection implements Collection, CollectionView {
    public final IndexedMap map;

    public MapValuesView(IndexedMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapValuesIterator(this.map, 2);
    }

    @Override
    public final boolean remove(Object element) {
        // markModified is called before the lookup, so it runs even when the value is absent and
        // nothing is removed.
        this.map.markModified();
        // Removes only the one entry at the index indexOf returns, so a single call removes at
        // most one entry.
        int index = this.map.indexOf(element);
        if (index < 0) {
            return false;
        }
        this.map.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        this.map.markModified();
        // AbstractCollection.removeAll walks this view's iterator and removes each matching value
        // through that iterator.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        this.map.markModified();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        // Reads the map's size field directly instead of counting values.
        return this.map.size;
    }
}
