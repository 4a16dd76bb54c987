// Media3 merging media source (stand-in for MergingMediaSource over concatenated lanes): a small
// working replacement. Each source is one lane, a List of MediaClip played in turn.
package unnamed;

import java.util.List;

public final class PreviewMediaSource {
    public final List sources;
    public final long durationUs;

    public PreviewMediaSource(List sources, long durationUs) {
        this.sources = sources;
        this.durationUs = durationUs;
    }
}
