/*
 * Immutable triple: the first two parts may be any Comparable, and the third is a plain int.
 */
package unnamed;

/**
 * A three-part key that MultiComparator kind 18 orders part by part.
 */
public final class RankKey {
    public final Comparable first;
    public final Comparable second;
    public final int third;

    public RankKey(Comparable first, Comparable second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
