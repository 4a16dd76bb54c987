// Media3: DefaultTrackSelector's VideoTrackInfo (small working replacement): what ranks a video track.
package unnamed;

public final class RankedTrack {
    public final Object format;
    /** Within the maximum and the minimum size and rate limits. */
    public boolean withinUpper;
    public boolean withinLower;
    public boolean preferred;
    public boolean rateMatched;
    public boolean rateKnown;
    /** The renderer can play it. */
    public boolean supported;
    public int area;
    public int rateScore;
    public int bitrate;

    public RankedTrack(Object format) {
        this.format = format;
    }

    /** Orders by quality of fit: playable first, then within the limits, then preferred. */
    public static int compareQuality(RankedTrack first, RankedTrack second) {
        return CompareChain.START.compareFlags(first.supported, second.supported)
                .compareFlags(first.withinUpper && first.withinLower, second.withinUpper && second.withinLower)
                .compareFlags(first.preferred, second.preferred)
                .result();
    }
}
