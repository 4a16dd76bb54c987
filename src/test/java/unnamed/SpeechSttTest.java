/*
 * Robolectric tests drive a speech recognition plugin through the harness's STT method channel
 * with the calls prepare, startRecording, transcribe, stopRecording, cancelRecording and release,
 * and check each reply's code or value. setUp writes a one-byte model file, takes the plugin
 * registered at index 1 of the engine, and installs a handler that records every call the plugin
 * sends back as "method text". The microphone helper feeds a sine tone through the static
 * ShadowAudioRecord source. The tests advance the app with harness.run and use drain to wait on
 * the plugin's executor; tearDown stops the recorder and clears the shared source.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import com.k2fsa.sherpa.onnx.OfflineRecognizer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/** Speech to text on ir.dalnetra/stt, with the microphone fed through the host's AudioRecord. */
@RunWith(RobolectricTestRunner.class)
public class SpeechSttTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppHarness harness;
    /**
     * Filled only by the handler installed in setUp, one "method text" string per call the plugin
     * sends on the STT channel; tests check whether it is empty, its size and its last entry.
     */
    private final List<Object> partials = new ArrayList<>();
    private String model;
    private SpeechRecognitionPlugin plugin;

    @Before
    public void setUp() throws Exception {
        // The file only has to exist; the error test derives missing paths from it by adding
        // ".gone" or ".none".
        File file = new File(app.getFilesDir(), "model.onnx");
        Files.write(file.toPath(), new byte[] {1});
        model = file.getPath();
        harness = new AppHarness();
        // Depends on the engine's plugin order: if another plugin sits at index 1, the cast throws
        // ClassCastException.
        plugin = (SpeechRecognitionPlugin) harness.activity.get().engine.plugins.get(1);
        // Reads "text" from a Map argument and never answers the Result, so the plugin's calls on
        // this channel get no reply.
        harness.messenger.dartHandlers.put(AppHarness.STT, new MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, Result result) {
                partials.add(call.method + " " + ((Map) call.arguments).get("text"));
            }
        });
    }

    @After
    public void tearDown() {
        // Ends the session a test may leave running, and clearSource resets the static source so
        // no tone carries over into the next test.
        plugin.recorder.stop();
        ShadowAudioRecord.clearSource();
    }

    /** Runs the app until a partial result has come, or 20 s. */
    private void awaitPartial() {
        // At most 400 steps of 50 ms, which is the 20 s cap; the loop ends early once the first
        // entry lands.
        for (int i = 0; i < 400 && partials.isEmpty(); i++) {
            harness.run(50);
        }
    }

    /** Waits until the plugin's executor has done the work queued so far, then runs the posts it made. */
    private void drain() throws Exception {
        // get() blocks the test thread until the no-op task has run; its null result is discarded.
        plugin.executor.submit(() -> null).get();
        harness.run(10);
    }

    /** A granted microphone that gives samples of a tone of hz at real-time pace, then silence or nothing. */
    private void microphone(int toneSamples, int hz, boolean thenSilence) {
        // Both grants are needed: errorsAnswerTheirCodes shows that the permission alone, without
        // the microphone feature, gets mic_unavailable.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        // A one-element array lets the anonymous source advance the sample position across reads;
        // each call to microphone starts a fresh one at 0.
        int[] at = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    // At 16000 samples per second, 16 samples take 1 ms, so a 1600-sample read
                    // sleeps 100 ms.
                    Thread.sleep(size / 16);
                } catch (InterruptedException e) {
                    return 0;
                }
                // In silence mode every read is full. Otherwise reads shrink to what is left of
                // the tone and then return 0: for 3999 samples read 1600 at a time, the counts are
                // 1600, 1600, 799, then 0.
                int count = thenSilence ? size : Math.min(size, toneSamples - at[0]);
                for (int i = 0; i < count; i++, at[0]++) {
                    // Sample n is sin(2π·hz·n/16000) at amplitude 16000, which fits in a short;
                    // past toneSamples it is 0.
                    data[offset + i] = at[0] < toneSamples ? (short) (Math.sin(at[0] * 2 * Math.PI * hz / 16000) * 16000) : 0;
                }
                return count;
            }
        });
    }

    private AppHarness.Reply call(String method, Object arguments) {
        return harness.call(AppHarness.STT, method, arguments);
    }

    @Test
    public void recordsTranscribesWhileRecordingAndStops() {
        // 16000 samples give 1 s of 440 Hz tone, then silence.
        microphone(16000, 440, true);
        // A null code means the call succeeded.
        assertNull(call("prepare", Map.of("model", model)).code);
        assertNull(call("startRecording", Map.of("model", model)).code);
        awaitPartial();
        String last = (String) partials.get(partials.size() - 1);
        assertTrue(last, last.startsWith("partial ") && last.length() > "partial ".length());
        String text = (String) call("transcribe", null).value;
        // The final transcript must begin with the text of the last partial, so transcribe extends
        // what was streamed.
        assertTrue(text, text.startsWith(last.substring("partial ".length())));
        // 1 s of tone plus silence must give at least 500, in the same units as the 249 in
        // shortTailIsSkipped.
        assertTrue(((Integer) call("stopRecording", null).value) >= 500);
    }

    @Test
    public void theTextFollowsTheSamples() {
        // The recognizer is prepared once and reused by all three recording rounds.
        call("prepare", Map.of("model", model));
        List<Object> texts = new ArrayList<>();
        for (int hz : new int[] {440, 1000, 440}) {
            // A 0.25 s tone, then silence: the first decoded chunk holds the whole tone.
            microphone(4000, hz, true);
            call("startRecording", Map.of("model", model));
            harness.run(1000);
            texts.add(call("transcribe", null).value);
            call("stopRecording", null);
        }
        // The text must be non-empty, differ between 440 Hz and 1000 Hz, and repeat exactly for
        // 440 Hz, so it depends only on the samples.
        assertNotEquals("", texts.get(0));
        assertNotEquals(texts.get(0), texts.get(1));
        assertEquals(texts.get(0), texts.get(2));
    }

    @Test
    public void prepareCopiesTokensOnceKeepsTheSameModelAndRebuildsForAnother() throws Exception {
        call("prepare", Map.of("model", model));
        OfflineRecognizer first = plugin.recognizerHolder.recognizer;
        call("prepare", Map.of("model", model));
        // A second prepare with the same path keeps the same recognizer instance.
        assertSame(first, plugin.recognizerHolder.recognizer);
        // The tokens file is overwritten only after the first prepare; the rebuilt recognizer
        // reads these three lines, so the file already in place is used rather than copied again.
        Files.write(new File(app.getNoBackupFilesDir(), "shenava-koochik-v1.0-tokens.txt").toPath(),
                "<blk> 0\nx 1\ny 2\n".getBytes());
        File other = new File(app.getFilesDir(), "other.onnx");
        Files.write(other.toPath(), new byte[] {2});
        call("prepare", Map.of("model", other.getPath()));
        OfflineRecognizer second = plugin.recognizerHolder.recognizer;
        // Another model path builds a new recognizer, and the old one has its tokens emptied.
        assertNotSame(first, second);
        assertTrue(first.tokens.isEmpty());
        assertEquals(List.of("<blk>", "x", "y"), second.tokens);
        call("release", null);
        // release takes effect through posted work, so the harness must run before the holder is
        // checked.
        harness.run(50);
        assertNull(plugin.recognizerHolder.recognizer);
        assertTrue(second.tokens.isEmpty());
    }

    @Test
    public void errorsAnswerTheirCodes() throws Exception {
        assertEquals("prepare_failed", call("prepare", Map.of("model", model + ".gone")).code);
        // The permission check comes before the device check: with no grant the code is
        // mic_permission, and after the grant the missing microphone feature gives
        // mic_unavailable.
        assertEquals("mic_permission", call("startRecording", Map.of("model", model)).code);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals("mic_unavailable", call("startRecording", Map.of("model", model)).code);
        // A warm-up whose model fails to load ends in its task and reaches no thread's handler.
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Any exception escaping a thread is collected here; the finally block restores the
        // previous handler so later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            // The reply is ignored; the failed warm-up shows only in lastError once drain has run
            // the queued task.
            call("startRecording", Map.of("model", model + ".none"));
            drain();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals("No model file " + model + ".none", plugin.lastError.getMessage());
        assertTrue(uncaught.isEmpty());
        // The private value field of LazyValue is overwritten by reflection to force the
        // unsupported path.
        Field value = LazyValue.class.getDeclaredField("value");
        value.setAccessible(true);
        // The real value is read first so the finally block can restore it; supported is static
        // and shared by every later test.
        Object supported = RecognizerHolder.supported.getValue();
        value.set(RecognizerHolder.supported, false);
        try {
            assertEquals("unsupported", call("prepare", Map.of("model", model)).code);
            assertEquals("unsupported", call("startRecording", Map.of("model", model)).code);
        } finally {
            value.set(RecognizerHolder.supported, supported);
        }
    }

    @Test
    public void shortTailIsSkipped() {
        // 3999 samples, one short of the 4000-sample tone that theTextFollowsTheSamples decodes,
        // and then the source returns nothing.
        microphone(3999, 440, false);
        call("prepare", Map.of("model", model));
        call("startRecording", Map.of("model", model));
        harness.run(700);
        // 3999 samples / 16 per ms = 249.94, truncated to 249.
        assertEquals(249, call("stopRecording", null).value);
        // A tail this short yields an empty transcript and no partials.
        assertEquals("", call("transcribe", null).value);
        assertTrue(partials.isEmpty());
    }

    @Test
    public void cancelMakesQueuedWorkStaleAndStopOrDetachEndThePartials() throws Exception {
        // 48000 samples give 3 s of tone, enough to keep partials coming.
        microphone(48000, 440, true);
        call("prepare", Map.of("model", model));
        CountDownLatch gate = new CountDownLatch(1);
        // This task blocks the executor until the gate opens, so the work queued by the next calls
        // waits behind it.
        plugin.executor.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        });
        // This start with another model and the cancel after it queue work that must become stale.
        call("startRecording", Map.of("model", model + ".other"));
        harness.run(700);
        call("cancelRecording", null);
        call("startRecording", Map.of("model", model));
        gate.countDown();
        // Once the gate opens, the stale work runs but gives no partials, and the loaded model is
        // still the original path, not the ".other" one.
        drain();
        assertTrue(partials.isEmpty());
        assertEquals(model, plugin.recognizerHolder.modelPath);
        awaitPartial();
        assertFalse(partials.isEmpty());
        call("stopRecording", null);
        // After stopRecording, 1200 ms of running adds no partials.
        int count = partials.size();
        harness.run(1200);
        assertEquals(count, partials.size());
        call("startRecording", Map.of("model", model));
        // Destroying the activity during a new recording also stops the partials.
        harness.activity.destroy();
        harness.run(1200);
        assertEquals(count, partials.size());
    }
}
