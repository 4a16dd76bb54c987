/*
 * Immutable pair of an int priority and a name, used as a sort key.
 */
package unnamed;

/**
 * An entry that MultiComparator kind 2 orders by priority, then name.
 */
public final class NamedEntry {
    public final int priority;
    public final String name;

    public NamedEntry(int priority, String name) {
        this.priority = priority;
        this.name = name;
    }
}
