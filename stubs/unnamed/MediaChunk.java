// Media3: HlsMediaChunk (small working replacement): a loaded or loading segment or part.
package unnamed;

import android.net.Uri;

public class MediaChunk {
    public final Format trackFormat;
    public final DataSpec dataSpec;
    public final Uri playlistUrl;
    public final long startTimeUs;
    /** The media sequence number, -1 when unset. */
    public final long chunkIndex;
    /** -1 for a whole segment. */
    public final int partIndex;
    public boolean isLoadCompleted;

    public MediaChunk(Format trackFormat, DataSpec dataSpec, Uri playlistUrl, long startTimeUs, long chunkIndex, int partIndex) {
        this.trackFormat = trackFormat;
        this.dataSpec = dataSpec;
        this.playlistUrl = playlistUrl;
        this.startTimeUs = startTimeUs;
        this.chunkIndex = chunkIndex;
        this.partIndex = partIndex;
    }

    public long getNextChunkIndex() {
        return chunkIndex != -1 ? chunkIndex + 1 : -1;
    }
}
