/*
 * Reposts itself on the plugin's main handler and feeds new recorder samples to the recognizer off
 * the main thread. Each run copies the samples from sampleOffset up to the recorder's size, moves
 * the offset, and hands the copy to the executor. The text is posted back to the main thread
 * before it reaches the channel.
 */
package unnamed;

import java.util.Arrays;

/**
 * Kind 10: every 500 ms while recording, decodes the samples recorded since the last decode on the
 * plugin's executor and sends the text so far to Dart as "partial" {text}, while the recording
 * session is still current and the recorder still runs (stop, cancel and detach end it).
 */
public final class PartialResultPoller implements Runnable {
    private static final int INTERVAL_MS = 500;

    public final int kind;
    public final SpeechRecognitionPlugin plugin;

    public PartialResultPoller(int kind, SpeechRecognitionPlugin plugin) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public void run() {
        int end = plugin.recorder.size;
        // Waits for at least 4000 new samples; fewer are left for a later run, because the offset
        // does not move.
        if (end - plugin.sampleOffset >= 4000) {
            float[] chunk = Arrays.copyOfRange(plugin.recorder.samples, plugin.sampleOffset, end);
            plugin.sampleOffset = end;
            // Captured so that text arriving after a new session has started is dropped by the
            // check on the main thread.
            int sessionId = plugin.sessionId;
            plugin.executor.execute(() -> {
                try {
                    Object text = plugin.recognizerHolder.transcribe(0, chunk, sessionId);
                    plugin.mainHandler.post(() -> {
                        if (sessionId == plugin.sessionId && plugin.recorder.record != null && plugin.channel != null) {
                            plugin.channel.invokeMethod("partial", MapUtils.mapOf(new NamedValue("text", text)));
                        }
                    });
                } catch (RuntimeException e) {
                    plugin.lastError = e;
                }
            });
        }
        // Reposted on every run, whether or not a chunk was sent.
        plugin.mainHandler.postDelayed(this, INTERVAL_MS);
    }
}
