/*
 * Every mutator passes through markModified before reaching ArrayBackedMap. Once build() sets
 * readOnly, no later put, removeAt or clear gets through, while reads still work.
 */
package unnamed;

import java.util.Collection;

/**
 * Map builder on an ArrayBackedMap: edits it freely until build(), then every change throws
 * UnsupportedOperationException. Its values() is a live MapValuesView.
 */
public final class IndexedMap extends ArrayBackedMap {
    public boolean readOnly;

    public IndexedMap build() {
        // Returns this same instance, not a copy, so references taken earlier become read-only
        // too; nothing ever resets readOnly.
        readOnly = true;
        return this;
    }

    /** Called before each change: throws once the map is built. */
    public void markModified() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        // The check runs before super.put, so a rejected put leaves the map unchanged.
        markModified();
        return super.put(key, value);
    }

    @Override
    public void removeAt(int index) {
        markModified();
        super.removeAt(index);
    }

    @Override
    public void clear() {
        markModified();
        super.clear();
    }

    @Override
    public Collection values() {
        return new MapValuesView(this);
    }
}
