/*
 * Immutable holder of the one int weight the comparator reads.
 */
package unnamed;

/**
 * An item that MultiComparator kind 3 orders by weight, heaviest first.
 */
public final class WeightedItem {
    public final int weight;

    public WeightedItem(int weight) {
        this.weight = weight;
    }
}
