// Media3: HlsMediaPlaylist.SegmentBase (small working replacement): a segment or part, ordered
// against a time by its start.
package unnamed;

public class SegmentBase implements Comparable<Long> {
    public final String url;
    /** Start relative to the playlist start. */
    public final long relativeStartTimeUs;
    public final long durationUs;

    public SegmentBase(String url, long relativeStartTimeUs, long durationUs) {
        this.url = url;
        this.relativeStartTimeUs = relativeStartTimeUs;
        this.durationUs = durationUs;
    }

    @Override
    public int compareTo(Long startTimeUs) {
        return Long.compare(relativeStartTimeUs, startTimeUs);
    }
}
