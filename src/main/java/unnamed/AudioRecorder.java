/*
 * Records microphone audio into a float array that grows as needed. start checks permission and
 * hardware, opens an AudioRecord and spawns the capture thread, which converts each block and
 * appends it. stop ends the record, waits for that thread and reports the length. Both are
 * synchronized, so neither runs while the other does.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.Arrays;

/**
 * Captures 16 kHz mono microphone audio on its own thread. samples holds the recording as floats
 * in -1..1 and size how many of them are filled; both are read from other threads.
 */
public final class AudioRecorder {
    public static final int SAMPLE_RATE = 16000;

    public volatile float[] samples = new float[SAMPLE_RATE];
    public volatile int size;
    public AudioRecord record;
    public Thread thread;
    /** The application context, for the permission and microphone checks. */
    public Context context;

    /**
     * Starts a new recording; a SecurityException means no microphone permission, an
     * IllegalStateException no usable microphone.
     */
    public synchronized void start() {
        // Ends and waits for any earlier capture before the new one begins.
        stop();
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("RECORD_AUDIO is not granted");
        }
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
            throw new IllegalStateException("No microphone");
        }
        // At least SAMPLE_RATE / 5 = 3200 bytes, which is 1600 16-bit samples or 100 ms of audio.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 5);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // A record that failed to initialise is released at once, because it is not stored
            // where stop could reach it.
            audioRecord.release();
            throw new IllegalStateException("Microphone unavailable");
        }
        audioRecord.startRecording();
        // Only size is reset; the old samples array is reused and overwritten from index 0.
        size = 0;
        record = audioRecord;
        thread = new Thread(() -> capture(audioRecord, bufferSize), "dalnetra-stt-capture");
        thread.start();
    }

    private void capture(AudioRecord audioRecord, int bufferSize) {
        short[] buffer = new short[bufferSize / 2];
        while (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            int read = audioRecord.read(buffer, 0, buffer.length);
            // A negative read is an AudioRecord error code and ends capture; a zero read just
            // reads again.
            if (read <= 0) {
                if (read < 0) {
                    return;
                }
                continue;
            }
            float[] target = samples;
            int filled = size;
            if (filled + read > target.length) {
                // Grows to at least double: a length of 16000 with 15900 filled and 1600 read
                // gives max(32000, 17500) = 32000.
                target = Arrays.copyOf(target, Math.max(target.length * 2, filled + read));
                // The grown array is stored in samples before size moves past the old length.
                samples = target;
            }
            for (int i = 0; i < read; i++) {
                // Dividing by 32768 maps -32768 to -1.0 and 32767 to just under 1.0.
                target[filled + i] = buffer[i] / 32768f;
            }
            size = filled + read;
        }
    }

    /** Stops capture; the samples stay. Returns the recording's length in milliseconds. */
    public synchronized long stop() {
        AudioRecord audioRecord = record;
        if (audioRecord != null) {
            // Clearing record first makes a second stop skip the teardown and only report the
            // length.
            record = null;
            audioRecord.stop();
            try {
                // audioRecord.stop() ends the capture loop; waiting here keeps release from
                // running while capture is still reading.
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            audioRecord.release();
        }
        // 1000L makes the product a long; 24000 samples give 24000 * 1000 / 16000 = 1500 ms.
        return size * 1000L / SAMPLE_RATE;
    }
}
