package unnamed;

/**
 * A media source's facts; MultiComparator kind 1 orders by rank, highest first.
 */
public final class SourceInfo {
    public int rank;
}
