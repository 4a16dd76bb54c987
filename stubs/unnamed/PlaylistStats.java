// Media3: LoadErrorHandlingPolicy.FallbackOptions plus the segment flag (small working replacement).
package unnamed;

/**
 * Holds the counts only; Media3's FallbackOptions also reports whether a fallback is available.
 */
public final class PlaylistStats {
    public final boolean independentSegments;
    public final int urlCount;
    public final int excludedUrls;
    public final int trackCount;
    public final int excludedTracks;

    public PlaylistStats(boolean independentSegments, int urlCount, int excludedUrls, int trackCount, int excludedTracks) {
        this.independentSegments = independentSegments;
        this.urlCount = urlCount;
        this.excludedUrls = excludedUrls;
        this.trackCount = trackCount;
        this.excludedTracks = excludedTracks;
    }
}
