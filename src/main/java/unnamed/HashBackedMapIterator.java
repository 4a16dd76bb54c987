/*
 * Reuses ArrayMapValueIterator over the compact map, so it sees entries only while the map has no
 * delegate.
 */
package unnamed;

/**
 * Walks a compact HashBackedMap by index: kind 0 keys, 1 entries, 2 values; remove() works.
 */
public final class HashBackedMapIterator extends ArrayMapValueIterator {
    public HashBackedMapIterator(HashBackedMap map, int kind) {
        super(map.compact, kind);
    }
}
