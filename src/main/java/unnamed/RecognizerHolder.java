package unnamed;

import android.os.Build;

import com.k2fsa.sherpa.onnx.OfflineRecognizer;
import com.k2fsa.sherpa.onnx.OfflineStream;

/**
 * The loaded recognizer and the model it was built for, and the text recognized so far in the
 * current recording session.
 */
public final class RecognizerHolder {
    /** The recognizer's native libraries are built for 64-bit devices only. */
    public static final LazyValue supported = new LazyValue(() -> Build.SUPPORTED_64_BIT_ABIS.length > 0);

    public String modelPath;
    public OfflineRecognizer recognizer;
    public int sessionId;
    public final StringBuilder text = new StringBuilder();

    /**
     * Decodes samples from index from at 16 kHz and answers the session's text so far. A new
     * session id starts a new text; null samples add nothing.
     */
    public synchronized Object transcribe(int from, float[] samples, int session) {
        if (session != sessionId) {
            sessionId = session;
            text.setLength(0);
        }
        if (samples != null) {
            OfflineRecognizer current = recognizer;
            if (current == null) {
                throw new IllegalStateException("No model is prepared");
            }
            OfflineStream stream = current.createStream();
            try {
                stream.acceptWaveform(java.util.Arrays.copyOfRange(samples, from, samples.length), AudioRecorder.SAMPLE_RATE);
                current.decode(stream);
                String part = current.getResult(stream).getText();
                if (!part.isEmpty()) {
                    text.append(text.length() > 0 ? " " : "").append(part);
                }
            } finally {
                stream.release();
            }
        }
        return text.toString();
    }

    public synchronized void release() {
        if (recognizer != null) {
            recognizer.release();
        }
        recognizer = null;
        modelPath = null;
    }
}
