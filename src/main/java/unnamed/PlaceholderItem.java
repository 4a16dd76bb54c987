package unnamed;

/**
 * An item without an order of its own: MultiComparator kind 13 takes every pair as equal, so a
 * stable sort keeps such items as they came.
 */
public final class PlaceholderItem {
}
