// Media3: HlsMediaPlaylist.Segment (small working replacement): a full segment with its parts.
package unnamed;

import java.util.List;

public final class Segment extends SegmentBase {
    /** PlaylistPart items. */
    public final List parts;

    public Segment(String url, long relativeStartTimeUs, long durationUs, List parts) {
        super(url, relativeStartTimeUs, durationUs);
        this.parts = parts;
    }
}
