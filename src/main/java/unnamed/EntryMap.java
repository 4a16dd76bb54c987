package unnamed;

import java.util.LinkedHashMap;

/**
 * Subscriptions by key, in the order they were added.
 */
public final class EntryMap extends LinkedHashMap<Object, Subscription> {
}
