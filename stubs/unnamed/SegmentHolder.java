// Media3: HlsChunkSource's SegmentBaseHolder (small working replacement).
package unnamed;

public final class SegmentHolder {
    public final SegmentBase segmentBase;
    public final long mediaSequence;
    /** -1 for a whole segment. */
    public final int partIndex;

    public SegmentHolder(SegmentBase segmentBase, long mediaSequence, int partIndex) {
        this.segmentBase = segmentBase;
        this.mediaSequence = mediaSequence;
        this.partIndex = partIndex;
    }
}
