/*
 * The label is fixed at construction, so an item's sort position never changes.
 */
package unnamed;

/**
 * An item that MultiComparator kind 14 orders by label.
 */
public final class LabeledItem {
    public final Comparable label;

    public LabeledItem(Comparable label) {
        this.label = label;
    }
}
