// Media3: BaseAudioProcessor (small working replacement). The subclass overrides configure,
// onQueueStart, onQueueEndOfStream and onReset as its hooks, so the driver calls are
// configureInput, flush, queueEndOfStream and reset.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor {
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /** The input format of the stream being processed, set by flush. */
    protected AudioFormat inputAudioFormat = AudioFormat.NOT_SET;
    protected AudioFormat outputAudioFormat = AudioFormat.NOT_SET;
    private AudioFormat pendingInputAudioFormat = AudioFormat.NOT_SET;
    private AudioFormat pendingOutputAudioFormat = AudioFormat.NOT_SET;
    private ByteBuffer buffer = EMPTY_BUFFER;
    private ByteBuffer outputBuffer = EMPTY_BUFFER;
    private boolean inputEnded;

    /**
     * Takes the next stream's input format, applied at the next flush. Returns the output format,
     * or NOT_SET when the processor would leave the audio as it is.
     */
    public final AudioFormat configureInput(AudioFormat format) throws UnhandledAudioFormatException {
        pendingInputAudioFormat = format;
        pendingOutputAudioFormat = configure(format);
        return isActive() ? pendingOutputAudioFormat : AudioFormat.NOT_SET;
    }

    public boolean isActive() {
        return pendingOutputAudioFormat != AudioFormat.NOT_SET;
    }

    /** The hook for a new input format: returns the output format, or NOT_SET if inactive. */
    public AudioFormat configure(AudioFormat format) throws UnhandledAudioFormatException {
        return AudioFormat.NOT_SET;
    }

    /** Drops pending output and starts the configured stream. */
    public final void flush(StreamConfig streamConfig) {
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
        inputAudioFormat = pendingInputAudioFormat;
        outputAudioFormat = pendingOutputAudioFormat;
        onQueueStart(streamConfig);
    }

    public void onQueueStart(StreamConfig streamConfig) {
    }

    public abstract void queueInput(ByteBuffer input);

    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    public void onQueueEndOfStream() {
    }

    /** Returns the output produced so far, once; then an empty buffer. */
    public ByteBuffer getOutput() {
        ByteBuffer output = outputBuffer;
        outputBuffer = EMPTY_BUFFER;
        return output;
    }

    public boolean isEnded() {
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

    /** The duration of durationUs of input once processed. */
    public long getDurationUs(long durationUs) {
        return durationUs;
    }

    public final void reset() {
        flush(null);
        buffer = EMPTY_BUFFER;
        pendingInputAudioFormat = AudioFormat.NOT_SET;
        pendingOutputAudioFormat = AudioFormat.NOT_SET;
        inputAudioFormat = AudioFormat.NOT_SET;
        outputAudioFormat = AudioFormat.NOT_SET;
        onReset();
    }

    public void onReset() {
    }

    /** Makes the next output buffer, cleared, holding at least size bytes (none for size <= 0). */
    protected final ByteBuffer replaceOutputBuffer(int size) {
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        outputBuffer = buffer;
        return buffer;
    }
}
