package unnamed;

import java.util.Map;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Map mapOf(NamedValue... entries) {
        return MapUtils.mapOf(entries);
    }
}
