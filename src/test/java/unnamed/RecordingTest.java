/*
 * Checks the video channel's recording calls against Robolectric's MediaRecorder shadow, extended
 * by MicrophoneLevel so that a test can set the amplitude the recorder reports. start() begins a
 * recording to a fixed file under the app's files folder and returns the plugin's live
 * MediaRecorder. Its shadow then shows the configured source, format, encoder and state. The tests
 * cover the path from start to stop, calls made with no recording running, and cancellation or
 * activity destruction, both of which release the recorder and delete the file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingTest.MicrophoneLevel.class)
public class RecordingTest {
    /** The host's MediaRecorder shadow, with the peak amplitude that a device reports since the last query. */
    @Implements(MediaRecorder.class)
    public static class MicrophoneLevel extends ShadowMediaRecorder {
        /**
         * Set by a test before the level is queried.
         */
        int amplitude;

        @Implementation
        protected int getMaxAmplitude() {
            // Returns the stored peak and clears it, so a second query with no new value reads 0.
            int peak = amplitude;
            amplitude = 0;
            return peak;
        }
    }

    private final File take = new File(RuntimeEnvironment.getApplication().getFilesDir(), "voice/take.m4a");
    private final AppHarness app = new AppHarness();
    /**
     * The plugin is the engine's first registered plugin; its recorder field exposes the
     * MediaRecorder of the running recording.
     */
    private final DalnetraVideoEnginePlugin plugin = (DalnetraVideoEnginePlugin) app.activity.get().engine.plugins.get(0);

    private MediaRecorder start() {
        assertTrue(app.call(AppHarness.VIDEO, "startRecording", Map.of("path", take.getPath())).done);
        // startRecording must answer done before the recorder is read; the field is null again
        // after stopRecording.
        return plugin.recorder.mediaRecorder;
    }

    @Test
    public void recordsTheMicrophoneToAacInMpeg4UntilStopped() {
        MediaRecorder recorder = start();
        ShadowMediaRecorder shadow = shadowOf(recorder);
        // Starting a recording creates the voice folder that holds the take.
        assertTrue(take.getParentFile().isDirectory());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, shadow.getOutputFormat());
        assertEquals(MediaRecorder.AudioEncoder.AAC, shadow.getAudioEncoder());
        assertEquals(take.getPath(), shadow.getOutputPath());
        ((MicrophoneLevel) shadow).amplitude = 16384;
        // The level is the peak divided by 32767, so 16384 reads as about 0.5.
        assertEquals(Map.of("level", 16384 / 32767.0), app.call(AppHarness.VIDEO, "recordingLevel", null).value);
        assertNull(app.call(AppHarness.VIDEO, "pauseRecording", null).code);
        assertNull(app.call(AppHarness.VIDEO, "resumeRecording", null).code);
        // Stopping releases the recorder and clears the plugin's reference to it.
        assertNull(app.call(AppHarness.VIDEO, "stopRecording", null).code);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        assertNull(plugin.recorder.mediaRecorder);
    }

    @Test
    public void withoutARecordingPauseAndResumeFailAndTheLevelIsZero() {
        for (String method : new String[] {"pauseRecording", "resumeRecording"}) {
            AppHarness.Reply reply = app.call(AppHarness.VIDEO, method, null);
            assertEquals("recording", reply.code);
            assertEquals("No recording is running", reply.message);
        }
        assertEquals(Map.of("level", 0.0), app.call(AppHarness.VIDEO, "recordingLevel", null).value);
        // startRecording without a path also fails with code recording.
        assertEquals("recording", app.call(AppHarness.VIDEO, "startRecording", Map.of()).code);
    }

    @Test
    public void cancelAndDetachStopTheRecordingAndDeleteItsFile() throws Exception {
        MediaRecorder recorder = start();
        // The take is given bytes so that its deletion by cancelRecording can be observed.
        Files.write(take.toPath(), new byte[] {1, 2, 3});
        assertTrue(app.call(AppHarness.VIDEO, "cancelRecording", null).done);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertFalse(take.exists());

        recorder = start();
        Files.write(take.toPath(), new byte[] {1});
        // Destroying the activity stops the running recording and deletes its file the same way
        // cancelRecording does.
        app.activity.destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertFalse(take.exists());
    }
}
