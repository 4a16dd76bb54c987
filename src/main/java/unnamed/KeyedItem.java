/*
 * The key is fixed at construction, so an item's sort position never changes.
 */
package unnamed;

/**
 * An item that MultiComparator kind 12 orders by key.
 */
public final class KeyedItem {
    public final Comparable key;

    public KeyedItem(Comparable key) {
        this.key = key;
    }
}
