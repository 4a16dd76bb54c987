// Media3: HlsMediaPlaylist (small working replacement): segments, trailing parts and timing.
package unnamed;

import java.util.List;

/** Times are in µs; -9223372036854775807 marks an unset one. */
public final class HlsMediaPlaylist {
    public final String baseUri;
    public final long startTimeUs;
    public final long mediaSequence;
    public final long partTargetDurationUs;
    public final boolean hasEndTag;
    /** Segment items. */
    public final List segments;
    /** PlaylistPart items after the last full segment. */
    public final List trailingParts;
    /** The end of the last trailing part or else of the last segment; 0 when empty. */
    public final long durationUs;

    public HlsMediaPlaylist(String baseUri, long startTimeUs, long mediaSequence, long partTargetDurationUs, boolean hasEndTag, List segments, List trailingParts) {
        this.baseUri = baseUri;
        this.startTimeUs = startTimeUs;
        this.mediaSequence = mediaSequence;
        this.partTargetDurationUs = partTargetDurationUs;
        this.hasEndTag = hasEndTag;
        this.segments = segments;
        this.trailingParts = trailingParts;
        List last = trailingParts.isEmpty() ? segments : trailingParts;
        SegmentBase end = last.isEmpty() ? null : (SegmentBase) last.get(last.size() - 1);
        this.durationUs = end == null ? 0 : end.relativeStartTimeUs + end.durationUs;
    }
}
