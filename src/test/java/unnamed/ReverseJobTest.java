/*
 * Exercises the reverseClip and cancelReverse jobs end to end. clip() writes a file whose frames
 * are filled with their own index and registers the same bytes as a 2 s video track with
 * MediaShadows. reverseClip is then called with a job id and a range, and its progress and end are
 * read from the events the harness collects after listen(). last() advances the app until the
 * job's final event appears. jobs() reads the engine's cancelFlags map, which must be empty once a
 * job ends.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * reverseClip and cancelReverse through the channels. The host's extractor (MediaShadows) hands
 * out one frame of 512 bytes (the host codec's buffer) a sample, and its codecs copy them, so the
 * output holds the frames' bytes last first.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverseJobTest {
    /**
     * Also set as KEY_MAX_INPUT_SIZE for the track.
     */
    private static final int FRAME = 512;

    /** A 2 s video of evenly timed frames whose bytes are their index. */
    private static String clip(int frames) throws Exception {
        // Every call writes the same cache file, so each test uses one clip.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        byte[] data = new byte[frames * FRAME];
        for (int i = 0; i < frames; i++) {
            Arrays.fill(data, i * FRAME, (i + 1) * FRAME, (byte) i);
        }
        Files.write(file.toPath(), data);
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 16, 16);
        format.setLong(MediaFormat.KEY_DURATION, 2_000_000L);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, FRAME);
        // The last argument is half the data, one second's worth of a 2 s clip. With 8 frames that
        // is 2048 bytes, or four frames a second, so the frames fall 250 ms apart.
        MediaShadows.addTrack(file.getPath(), format, data, FRAME, frames * FRAME / 2);
        return file.getPath();
    }

    private static Map<String, Object> reverse(String jobId, String path, long fromUs, long toUs, String out) {
        Map<String, Object> args = new HashMap<>(Map.of("jobId", jobId, "path", path, "fromUs", fromUs, "toUs", toUs));
        // outputPath is put separately because Map.of rejects null values, and a null output lets
        // the job choose its own file.
        args.put("outputPath", out);
        return args;
    }

    /** Runs the app until the job's last event (not running) arrives; answers it. */
    private static Map last(AppHarness app, String jobId) {
        // Scans every collected event for the job's first non-running one, and runs the app
        // another step if there is none. After 2000 steps the test fails, listing the events.
        for (int i = 0; i < 2000; i++) {
            for (Object item : app.events) {
                Map event = (Map) item;
                if (jobId.equals(event.get("jobId")) && !"running".equals(event.get("state"))) {
                    return event;
                }
            }
            app.run(10);
        }
        throw new AssertionError("no end for " + jobId + " in " + app.events);
    }

    private static Map jobs(AppHarness app) {
        // The map keeps a job's cancel flag only until the job ends.
        return ((VideoEngine) ((DalnetraVideoEnginePlugin) app.activity.get().engine.plugins.get(0)).jobs.getValue()).cancelFlags;
    }

    @Test
    public void reverseClipWritesTheFramesOfTheRangeLastFirstAndCompletes() throws Exception {
        AppHarness app = new AppHarness();
        app.listen();
        // Frames every 250 ms: those at 500, 750 and 1000 ms are in the range.
        String path = clip(8);
        // The call itself answers null. The frames at indices 2, 3 and 4 (500 to 1000 ms) fall
        // inside the range from 300 to 1250 ms.
        assertNull(app.call(AppHarness.VIDEO, "reverseClip", reverse("r1", path, 300_000L, 1_250_000L, null)).value);
        Map done = last(app, "r1");
        // Each written frame raises progress by one third, so the first event already reports 1/3.
        assertEquals(Map.of("type", "reverse", "jobId", "r1", "state", "running", "progress", 1 / 3.0), app.events.get(0));
        // distinct collapses repeated progress values before the comparison.
        assertEquals(List.of(1 / 3.0, 2 / 3.0, 1.0), app.events.stream()
                .filter(e -> "running".equals(((Map) e).get("state"))).map(e -> ((Map) e).get("progress")).distinct().toList());
        assertEquals("completed", done.get("state"));
        File out = new File((String) done.get("path"));
        // With no outputPath, the file goes to dalnetra_video under the app's files folder, named
        // reversed- followed by digits.
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "dalnetra_video"), out.getParentFile());
        assertTrue(out.getName().matches("reversed-\\d+\\.mp4"));
        byte[] bytes = Files.readAllBytes(out.toPath());
        byte[] expected = new byte[3 * FRAME];
        for (int i = 0; i < 3; i++) {
            // Slot i holds byte 4 - i, so the slots hold frames 4, 3 and 2: the range written last
            // first.
            Arrays.fill(expected, i * FRAME, (i + 1) * FRAME, (byte) (4 - i));
        }
        assertArrayEquals(expected, bytes);
        assertTrue(jobs(app).isEmpty());
    }

    @Test
    public void cancelStopsTheJobAndDeletesItsOutputWhileAnUnknownIdChangesNothing() throws Exception {
        // decoding signals that the job has reached its first frame; go releases the decoder once
        // the test has cancelled.
        CountDownLatch decoding = new CountDownLatch(1);
        CountDownLatch go = new CountDownLatch(1);
        // The decoder holds the job at its first frame until the test has cancelled it.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(FRAME, FRAME, (in, out) -> {
            decoding.countDown();
            try {
                // The 10 s bound keeps the decoder from blocking forever if go is never counted
                // down.
                go.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            out.put(in);
        }));
        AppHarness app = new AppHarness();
        app.listen();
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reversed/r2.mp4");
        app.call(AppHarness.VIDEO, "reverseClip", reverse("r2", clip(3), 0, 2_000_000L, out.getPath()));
        assertTrue(decoding.await(10, TimeUnit.SECONDS));
        // The output file already exists while the job is still decoding.
        assertTrue(out.exists());
        // An unknown job id is accepted and leaves r2's flag at false.
        assertTrue(app.call(AppHarness.VIDEO, "cancelReverse", Map.of("jobId", "nope")).done);
        assertEquals(Map.of("r2", false), jobs(app));
        // Cancelling r2 answers null.
        assertNull(app.call(AppHarness.VIDEO, "cancelReverse", Map.of("jobId", "r2")).value);
        go.countDown();
        // The end event reports cancelled with progress 0.0, and the partly written file is
        // deleted.
        assertEquals(Map.of("type", "reverse", "jobId", "r2", "state", "cancelled", "progress", 0.0), last(app, "r2"));
        assertFalse(out.exists());
        assertTrue(jobs(app).isEmpty());
    }

    @Test
    public void badRangesFailTheJobWithACode() throws Exception {
        AppHarness app = new AppHarness();
        app.listen();
        String path = clip(2);
        // A file that was there before the job stays.
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.mp4");
        Files.write(out.toPath(), new byte[] {7});
        // An empty range at 500 ms and a range from 2 s to 3 s, at or past the clip's end, both
        // fail. Job ids are built from the range start, so each job gets its own end event.
        for (long[] range : new long[][] {{500_000L, 500_000L}, {2_000_000L, 3_000_000L}}) {
            String jobId = "bad" + range[0];
            app.call(AppHarness.VIDEO, "reverseClip", reverse(jobId, path, range[0], range[1], out.getPath()));
            Map failed = last(app, jobId);
            assertEquals("failed", failed.get("state"));
            assertEquals("invalid_project", ((Map) failed.get("error")).get("code"));
        }
        // Neither failing job emitted a running event.
        assertEquals(List.of(), app.events.stream().filter(e -> "running".equals(((Map) e).get("state"))).toList());
        assertArrayEquals(new byte[] {7}, Files.readAllBytes(out.toPath()));
        // Neither job left a cancel flag behind.
        assertTrue(jobs(app).isEmpty());
    }
}
