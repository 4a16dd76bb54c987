/*
 * Packages one sample write as a Callable so it can run on an executor; call passes the track,
 * buffer and info to the holder's writer unchanged.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.concurrent.Callable;

/**
 * Writes one encoded sample to the writer of a kind-7 holder.
 */
public class WriteSampleTask implements Callable<Object> {
    public final ProviderHolder holder;
    public final int track;
    public final ByteBuffer buffer;
    public final MediaCodec.BufferInfo info;

    public WriteSampleTask(ProviderHolder holder, int track, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        this.holder = holder;
        this.track = track;
        this.buffer = buffer;
        this.info = info;
    }

    @Override
    public Object call() throws Exception {
        ((MediaWriter) holder.payload).writeSampleData(track, buffer, info);
        // Returns Kotlin's Unit; a writer failure, or a payload that is not a MediaWriter,
        // propagates out of call.
        return kotlin.Unit.INSTANCE;
    }
}
