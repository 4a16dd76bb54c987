/*
 * Holds one positioned entry, which is all the comparator looks at.
 */
package unnamed;

/**
 * A wrapper that MultiComparator kind 19 orders by its entry's position.
 */
public final class Wrapped {
    public final PositionedEntry entry;

    public Wrapped(PositionedEntry entry) {
        this.entry = entry;
    }
}
