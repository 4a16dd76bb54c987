// Media3: HlsChunkSource's EncryptionKeyChunk (small working replacement): the load of one key.
package unnamed;

/**
 * Unlike Media3's key chunk, this stub only holds its arguments; it never loads the key or fills
 * data.
 */
public final class KeyChunk {
    public final StreamDataSource dataSource;
    public final DataSpec dataSpec;
    /** 3 is DRM data. */
    public final int type;
    public final Format trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;
    /** Where the key bytes go. */
    public byte[] data;

    public KeyChunk(StreamDataSource dataSource, DataSpec dataSpec, int type, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, byte[] data) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.data = data;
    }
}
