package unnamed;

/**
 * A point that MultiComparator orders by index (kind 16) or score (kind 17).
 */
public final class ScoredPoint {
    public final int index;
    public final float score;

    public ScoredPoint(int index, float score) {
        this.index = index;
        this.score = score;
    }
}
