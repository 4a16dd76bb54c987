// Media3: HlsChunkSource's HlsMediaPlaylistSegmentIterator (small working replacement).
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Unlike Media3's segment iterator, this stub takes no playlist base URI and has no reset() or
 * getDataSpec().
 */
public final class ListChunkIterator implements MediaChunkIterator {
    public final long startOffsetUs;
    /** SegmentBase items in play order. */
    public final List segmentBases;
    /** -1 before the first next(). */
    public int index = -1;

    public ListChunkIterator(long startOffsetUs, List segmentBases) {
        this.startOffsetUs = startOffsetUs;
        this.segmentBases = segmentBases;
    }

    @Override
    public boolean next() {
        index++;
        return !isEnded();
    }

    @Override
    public boolean isEnded() {
        return index >= segmentBases.size();
    }

    @Override
    public long getChunkStartTimeUs() {
        return startOffsetUs + current().relativeStartTimeUs;
    }

    @Override
    public long getChunkEndTimeUs() {
        SegmentBase segment = current();
        return startOffsetUs + segment.relativeStartTimeUs + segment.durationUs;
    }

    private SegmentBase current() {
        if (index < 0 || isEnded()) {
            throw new NoSuchElementException();
        }
        return (SegmentBase) segmentBases.get(index);
    }
}
