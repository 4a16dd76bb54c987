// Media3 muxer: Mp4Muxer, written over the platform's MediaMuxer (small working replacement).
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes tracks of encoded samples to an MP4 file. Tracks are added first; the file is begun at
 * the first sample, with the orientation collected in output. close() finishes the file once.
 */
public class MediaWriter {
    public final MediaMuxer muxer;
    /** The metadata the file gets. */
    public final MetadataSink output = new MetadataSink();
    public boolean started;
    public boolean released;
    public boolean writing;

    public MediaWriter(String path) throws IOException {
        muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    public int addTrack(MediaFormat format) {
        Checks.checkState(!writing);
        return muxer.addTrack(format);
    }

    public void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        Checks.checkState(started && !released);
        if (!writing) {
            muxer.setOrientationHint(output.orientation);
            muxer.start();
            writing = true;
        }
        muxer.writeSampleData(track, data, info);
    }

    /** Finishes the file and frees the muxer; later calls do nothing. */
    public void close() {
        if (released) {
            return;
        }
        released = true;
        try {
            if (writing) {
                muxer.stop();
            }
        } finally {
            muxer.release();
        }
    }
}
