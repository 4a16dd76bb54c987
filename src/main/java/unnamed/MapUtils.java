package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map builders. Entries keep their order and may hold null values.
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static Map mapOf(NamedValue... entries) {
        LinkedHashMap map = new LinkedHashMap(entries.length * 2);
        for (NamedValue entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }

    public static Map of(NamedValue... entries) {
        return mapOf(entries);
    }
}
