/*
 * Keeps keys and values at matching indexes of two arrays, so entry i maps keys[i] to values[i],
 * and only the first size slots are live. Every lookup, put and remove scans from index 0.
 * removeAt closes gaps by shifting, so insertion order holds. The entry set's iterator reads and
 * removes through these same public fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * Map kept in two parallel arrays in insertion order; lookups scan, so it suits small maps. Its
 * values() is a live MapValuesCollection of kind 0.
 */
public class ArrayBackedMap extends AbstractMap implements Serializable {
    /**
     * Both arrays start with room for four entries and keep the same length, because put grows
     * them together.
     */
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int size;

    /**
     * Objects.equals lets a null key be stored and found like any other key.
     */
    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(key, keys[i])) {
                return i;
            }
        }
        return -1;
    }

    /** Index of the first entry holding value, or -1. */
    public int indexOf(Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(value, values[i])) {
                return i;
            }
        }
        return -1;
    }

    public void removeAt(int index) {
        // Shifts the entries after index down one place; removing index 1 of 4 moves entries 2 and
        // 3 to slots 1 and 2.
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        // Clearing the freed last slot stops the arrays from holding on to a removed key or value.
        keys[size] = null;
        values[size] = null;
    }

    @Override
    public Object get(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : values[i];
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public boolean containsValue(Object value) {
        return indexOf(value) >= 0;
    }

    @Override
    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        // A full map doubles both arrays, 4 to 8 to 16, before the new entry goes at the end.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size++] = value;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int i = indexOfKey(key);
        if (i < 0) {
            return null;
        }
        Object old = values[i];
        removeAt(i);
        return old;
    }

    @Override
    public void clear() {
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Collection values() {
        return new MapValuesCollection(0, this);
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new ArrayMapValueIterator(ArrayBackedMap.this, 1);
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
