/*
 * Passes the IndexedMap object itself, not a copy, so the walk sees its live entries.
 */
package unnamed;

/**
 * Walks an IndexedMap by index: kind 0 keys, 1 entries, 2 values; remove() obeys the map's
 * read-only state.
 */
public final class MapValuesIterator extends ArrayMapValueIterator {
    public MapValuesIterator(IndexedMap map, int kind) {
        super(map, kind);
    }
}
