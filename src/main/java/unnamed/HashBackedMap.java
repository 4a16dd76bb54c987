/*
 * Every read and write goes through current(), which picks the LinkedHashMap once it exists and
 * the compact map before that, so callers never see which store holds the entries. put is the only
 * place that moves entries to the delegate, and clear is the only way back to the compact form.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Insertion-ordered map that stays compact (an ArrayBackedMap) up to COMPACT_LIMIT entries and
 * then moves them into a LinkedHashMap delegate. Its values() is a live MapValuesCollection of kind 1.
 */
public final class HashBackedMap extends AbstractMap implements Serializable {
    public static final int COMPACT_LIMIT = 8;
    public final ArrayBackedMap compact = new ArrayBackedMap();
    public LinkedHashMap delegate;

    /** The LinkedHashMap holding the entries once the map has grown, else null. */
    public Map delegateMap() {
        return delegate;
    }

    public Map current() {
        return delegate != null ? delegate : compact;
    }

    @Override
    public Object get(Object key) {
        return current().get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return current().containsKey(key);
    }

    @Override
    public Object put(Object key, Object value) {
        // Moves only when a ninth distinct key arrives: with 8 entries, putting an existing key
        // stays compact, while a new key copies all 8 in order and then goes into the delegate.
        if (delegate == null && compact.size == COMPACT_LIMIT && !compact.containsKey(key)) {
            delegate = new LinkedHashMap(compact);
            // Emptied so that each entry lives in one store only; removals from the delegate never
            // move entries back into the compact map.
            compact.clear();
        }
        return current().put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return current().remove(key);
    }

    @Override
    public void clear() {
        delegate = null;
        compact.clear();
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Collection values() {
        return new MapValuesCollection(1, this);
    }

    @Override
    public Set entrySet() {
        return current().entrySet();
    }
}
