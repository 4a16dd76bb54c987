// Media3: HlsMediaPlaylist.Part (small working replacement): a low-latency part of a segment.
package unnamed;

public final class PlaylistPart extends SegmentBase {
    public final boolean isIndependent;
    /** A preload hint: listed before it is available. */
    public final boolean isPreload;

    public PlaylistPart(String url, long relativeStartTimeUs, long durationUs, boolean isIndependent, boolean isPreload) {
        super(url, relativeStartTimeUs, durationUs);
        this.isIndependent = isIndependent;
        this.isPreload = isPreload;
    }
}
