// DataStore Preferences (stand-in for MutablePreferences): a small working replacement, a map of
// keys to values.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DayStore {
    private final LinkedHashMap<MetaKey, Object> values = new LinkedHashMap<>();

    /** A copy, so entries may be changed while it is read. */
    public Map entries() {
        return new LinkedHashMap<>(values);
    }

    public void put(MetaKey key, Object value) {
        values.put(key, value);
    }

    public void remove(MetaKey key) {
        values.remove(key);
    }
}
