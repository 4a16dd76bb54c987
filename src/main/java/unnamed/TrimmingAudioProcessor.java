/*
 * Trims PCM audio: it drops trimStartFrames frames from the start of a stream and holds the latest
 * trimEndFrames frames back in paddingBuffer, so queued audio is passed on only once more input
 * follows it. configure arms isActive, and onQueueStart sizes the buffer and the skip count from
 * the input format. queueInput does the skipping and holding, while getOutput, isEnded and
 * onQueueEndOfStream handle what is held at the end.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TrimmingAudioProcessor extends BaseAudioProcessor {
    public long trimmedFrames;
    public int trimStartFrames;
    public int trimEndFrames;
    public int remainingSkipBytes;
    public int paddingSize;
    public boolean isActive;
    public byte[] paddingBuffer;

    @Override
    public final AudioFormat configure(AudioFormat audioFormat) throws UnhandledAudioFormatException {
        // Non-PCM input throws; when both trims are 0, configure returns AudioFormat.NOT_SET
        // instead of the input format.
        if (Tags.isLinearPcm(audioFormat.encoding)) {
            this.isActive = true;
            if (this.trimStartFrames != 0 || this.trimEndFrames != 0) {
                return audioFormat;
            }
            return AudioFormat.NOT_SET;
        }
        throw new UnhandledAudioFormatException(audioFormat);
    }

    @Override
    public final void onQueueStart(StreamConfig streamConfig) {
        // isActive marks a configuration not yet applied, so the buffer and skip count are set
        // once per configure; paddingSize is cleared on every call.
        if (this.isActive) {
            this.isActive = false;
            int bytesPerFrame = this.inputAudioFormat.bytesPerFrame;
            this.paddingBuffer = new byte[this.trimEndFrames * bytesPerFrame];
            this.remainingSkipBytes = this.trimStartFrames * bytesPerFrame;
        }
        this.paddingSize = 0;
    }

    @Override
    public final boolean isEnded() {
        if (super.isEnded() && this.paddingSize == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final ByteBuffer getOutput() {
        // After the base processor ends, any held bytes are emitted once and paddingSize is
        // cleared, which lets isEnded report true.
        if (super.isEnded()) {
            int size = this.paddingSize;
            if (size > 0) {
                replaceOutputBuffer(size).put(this.paddingBuffer, 0, this.paddingSize).flip();
                this.paddingSize = 0;
            }
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;
        if (remaining == 0) {
            return;
        }
        // Start bytes are skipped first and counted as trimmed frames; while any remain to be
        // skipped, nothing is output.
        int skipped = Math.min(remaining, this.remainingSkipBytes);
        this.trimmedFrames += skipped / this.inputAudioFormat.bytesPerFrame;
        this.remainingSkipBytes -= skipped;
        byteBuffer.position(position + skipped);
        if (this.remainingSkipBytes > 0) {
            return;
        }
        int inputSize = remaining - skipped;
        // Everything beyond what the padding buffer must hold back is written out.
        int outputSize = (this.paddingSize + inputSize) - this.paddingBuffer.length;
        ByteBuffer output = replaceOutputBuffer(outputSize);
        // For example, a full 400-byte padding buffer with 1000 new bytes gives outputSize 1000:
        // all 400 held bytes are written, then 600 input bytes, and the last 400 input bytes
        // become the new padding.
        int fromPadding = Tags.clamp(outputSize, 0, this.paddingSize);
        output.put(this.paddingBuffer, 0, fromPadding);
        int fromInput = Tags.clamp(outputSize - fromPadding, 0, inputSize);
        byteBuffer.limit(byteBuffer.position() + fromInput);
        output.put(byteBuffer);
        byteBuffer.limit(limit);
        int toPadding = inputSize - fromInput;
        int newPaddingSize = this.paddingSize - fromPadding;
        this.paddingSize = newPaddingSize;
        byte[] buffer = this.paddingBuffer;
        // Unsent held bytes move to the front of the buffer before the tail of the input is
        // appended behind them.
        System.arraycopy(buffer, fromPadding, buffer, 0, newPaddingSize);
        byteBuffer.get(this.paddingBuffer, this.paddingSize, toPadding);
        this.paddingSize += toPadding;
        output.flip();
    }

    @Override
    public final long getDurationUs(long durationUs) {
        // Subtracts the duration of both trims at the input sample rate, never going below 0.
        return Math.max(0L, durationUs - Tags.framesToDurationUs(this.trimEndFrames + this.trimStartFrames, this.inputAudioFormat.sampleRate));
    }

    @Override
    public final void onQueueEndOfStream() {
        // When isActive is set, held bytes left at the end of the stream count as trimmed frames.
        if (this.isActive) {
            int size = this.paddingSize;
            if (size > 0) {
                this.trimmedFrames += size / this.inputAudioFormat.bytesPerFrame;
            }
            this.paddingSize = 0;
        }
    }

    @Override
    public final void onReset() {
        this.paddingBuffer = Tags.EMPTY_BYTE_ARRAY;
    }
}
