// Media3: DefaultTrackSelector's TextTrackInfo (small working replacement): language match first,
// then whether it is a default track.
package unnamed;

public final class TrackCandidate {
    public final int languageScore;
    public final boolean isDefault;

    public TrackCandidate(int languageScore, boolean isDefault) {
        this.languageScore = languageScore;
        this.isDefault = isDefault;
    }

    /** Positive when this track is the better one. */
    public int compareAgainst(TrackCandidate other) {
        return CompareChain.START.compareInts(languageScore, other.languageScore).compareFlags(isDefault, other.isDefault).result();
    }
}
