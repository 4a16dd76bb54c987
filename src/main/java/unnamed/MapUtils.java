/*
 * mapOf does the work, and of and fromPairs forward to it. A repeated key keeps its first position
 * but takes the later value, as LinkedHashMap.put does.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Map builders. Entries keep their order and may hold null values.
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static Map mapOf(NamedValue... entries) {
        // A capacity of twice the entry count avoids resizing while filling, e.g. 3 entries ask
        // for 6, which gives 8 buckets with room for 6 at the default load factor.
        LinkedHashMap map = new LinkedHashMap(entries.length * 2);
        for (NamedValue entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }

    public static Map of(NamedValue... entries) {
        return mapOf(entries);
    }

    public static Map fromPairs(NamedValue[] entries) {
        return mapOf(entries);
    }

    /** HashMap capacity that holds size entries without rehashing. */
    public static int mapCapacity(int size) {
        return MapsKt.mapCapacity(size);
    }

    /** A copy of first with second's entries put over it; second wins on a shared key. */
    public static LinkedHashMap merge(AbstractMap first, Map second) {
        // first is copied and left unchanged; the result keeps first's key order and appends
        // second's new keys at the end.
        LinkedHashMap merged = new LinkedHashMap(first);
        merged.putAll(second);
        return merged;
    }
}
