/*
 * Immutable map in insertion order, built from a flat key/value array. create folds the pairs into
 * a LinkedHashMap, then copies it into an ImmutableMap, which delegate exposes to FixedMap.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A FixedMap built from flat key/value pairs, in insertion order, backed by Guava's ImmutableMap.
 */
public final class PackedMap extends FixedMap {
    public final ImmutableMap<Object, Object> map;

    public PackedMap(ImmutableMap<Object, Object> map) {
        this.map = map;
    }

    @Override
    protected Map<Object, Object> delegate() {
        return map;
    }

    /**
     * The map of the first n pairs of kv (key at 2i, value at 2i+1). A repeated key keeps its first
     * position and takes the last value; the first repeat is recorded in builder.state.
     */
    public static PackedMap create(int n, Object[] kv, ProviderHolder builder) {
        LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            Object key = kv[2 * i];
            Object value = kv[2 * i + 1];
            // put returns the value it replaced, which is how a repeat is found. The pairs
            // (a,1),(b,2),(a,3) give {a=3, b=2} and record a duplicate of a with 1 and 3.
            Object previous = entries.put(key, value);
            if (previous != null && builder.state == null) {
                builder.state = new DuplicateKeyError(key, previous, value);
            }
        }
        return new PackedMap(ImmutableMap.copyOf(entries));
    }
}
