package unnamed;

/**
 * Orders for track ranking.
 */
public final class RankOrders {
    /** Integers ascending, with -1 (no value) first: MultiComparator kind 4. */
    public static final ValueOrder BY_VALUE = new ValueOrder(new MultiComparator(4));

    private RankOrders() {
    }
}
