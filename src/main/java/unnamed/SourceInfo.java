package unnamed;

/**
 * The media a clip plays from, and its rank; MultiComparator kind 1 orders by rank, highest first.
 */
public final class SourceInfo {
    public final String path;
    public int rank;

    public SourceInfo(String path) {
        this.path = path;
    }
}
