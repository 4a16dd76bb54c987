package unnamed;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static void clear(Collection collection) {
        collection.clear();
    }
}
