// Media3: DefaultTrackSelector's AudioTrackInfo (small working replacement): ordered by its score.
package unnamed;

public final class ScoredTrack implements Comparable<ScoredTrack> {
    public final int score;

    public ScoredTrack(int score) {
        this.score = score;
    }

    /** Positive when this track is the better one. */
    public int compareBest(ScoredTrack other) {
        return Integer.compare(score, other.score);
    }

    @Override
    public int compareTo(ScoredTrack other) {
        return compareBest(other);
    }
}
