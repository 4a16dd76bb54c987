/*
 * Runs export jobs end to end: a test calls startExport, cancelExport and getExport on the video
 * channel through AppHarness, takes the service start the app asked for from the shadow context,
 * and drives ExportService through a Robolectric ServiceController. Job progress is read from the
 * events AppHarness collects, waiting while the app runs. ExportManager keeps its job in static
 * fields, so each test and each simulated restart clears them first. Holding the export executor
 * on a latch keeps a job from reaching its transformer, which lets tests stop, time out or cancel
 * it early.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;

import ir.dalnetra.dalnetra_video_engine.ExportService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The export job through the video-engine channel and ExportService, with the input set up through
 * the host's media shadows. The service is started the way Android would start it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportJobTest {
    private static final String CLIP = "/media/clip.mp4";
    private static final String SECOND = "/media/second.mp4";

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Latch that holdExecutor can wait on; openGate counts it down after every test, so a held
     * executor thread is released even when a test fails early.
     */
    private final CountDownLatch gate = new CountDownLatch(1);
    /**
     * Raised before every start command, so each command carries a new id as successive starts by
     * Android would.
     */
    private int startId;

    @Before
    public void setUp() {
        newProcess();
        addClip(CLIP, 1);
        // The second clip's bytes start at 51, so they never match the first clip's values 1 to
        // 28.
        addClip(SECOND, 51);
    }

    /** A 2 s clip: 20 video frames of 150 bytes and 8 audio samples of 100 bytes, each filled with its own number from first. */
    private static void addClip(String path, int first) {
        // Video bytes are numbered first to first + 19 and audio bytes first + 20 to first + 27,
        // so every sample in an output can be traced to its clip and index.
        MediaShadows.addTrack(path, MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240),
                samples(first, 20, 150, 0), 150, 1500);
        MediaShadows.addTrack(path, MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 8000, 1),
                samples(first + 20, 8, 100, 0), 100, 400);
    }

    /** count samples of size bytes; sample i holds first + i, from sample from on. */
    private static byte[] samples(int first, int count, int size, int from) {
        // For example, samples(51, 10, 150, 5) gives 5 samples of 150 bytes, filled with 56 to 60.
        byte[] bytes = new byte[(count - from) * size];
        for (int i = from; i < count; i++) {
            Arrays.fill(bytes, (i - from) * size, (i - from + 1) * size, (byte) (first + i));
        }
        return bytes;
    }

    @After
    public void openGate() {
        gate.countDown();
    }

    /** What a new process starts with: the export store's static state is gone. */
    private static void newProcess() {
        ExportManager.appContext = null;
        ExportManager.lastState = null;
        ExportManager.activeSession = null;
        ExportManager.pendingParams = null;
        ExportManager.outputFile = null;
        ExportManager.activeJobId = null;
        // exportSession.current and listeners are cleared as well, since they also outlive a
        // harness.
        ExportManager.exportSession.current = null;
        ExportManager.listeners.clear();
    }

    private static Map<String, Object> project(Object clips) {
        return Map.of("width", 320, "height", 240, "clips", clips);
    }

    private static Map<String, Object> start(String jobId, Map<String, Object> project) {
        return Map.of("jobId", jobId, "project", project);
    }

    /** Holds the export executor until gate opens, so that a started job stays before its transformer. */
    private static void holdExecutor(CountDownLatch gate) {
        ExportManager.exportExecutor.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and the flag is set again for the executor
                // thread.
                Thread.currentThread().interrupt();
            }
        });
    }

    private ServiceController<ExportService> createService() {
        // A null intent here means the job never asked for its service.
        Intent intent = shadowOf(context).getNextStartedService();
        assertNotNull(intent);
        return Robolectric.buildService(ExportService.class, intent).create();
    }

    private ServiceController<ExportService> startService() {
        return createService().startCommand(0, ++startId);
    }

    /** The first export event of jobId in state, waiting for it while the app runs. */
    private static Map event(AppHarness app, String jobId, String state) {
        // Up to 2000 rounds: each round scans every event collected so far and then lets the app
        // run 10 more before looking again; with no match, the error lists every event seen.
        for (int i = 0; i < 2000; i++) {
            for (Object item : app.events) {
                Map event = (Map) item;
                if (jobId.equals(event.get("jobId")) && state.equals(event.get("state"))) {
                    return event;
                }
            }
            app.run(10);
        }
        throw new AssertionError("no " + state + " event for " + jobId + " in " + app.events);
    }

    private static Object code(Map event) {
        return ((Map) event.get("error")).get("code");
    }

    private File export(AppHarness app, String jobId, Object clips) {
        app.call(AppHarness.VIDEO, "startExport", start(jobId, project(clips)));
        ServiceController<ExportService> service = startService();
        // The completed event carries the output path in result, and by then the service must have
        // stopped itself.
        File out = new File((String) ((Map) event(app, jobId, "completed").get("result")).get("path"));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        return out;
    }

    @Test
    public void startExportRunsInTheServiceAndWritesEachClipsSamplesInItsRange() throws Exception {
        AppHarness app = new AppHarness();
        app.listen();
        File out = export(app, "j1", List.of(Map.of("path", CLIP, "duration", 2.0),
                Map.of("path", SECOND, "sourceStart", 0.5, "sourceEnd", 1.0)));
        assertEquals(new File(context.getFilesDir(), "dalnetra_video"), out.getParentFile());
        // The first clip whole; of the second, video frames 5 to 9 and audio samples 2 and 3.
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // 20 frames over 2 s is 10 per second, so 0.5 to 1.0 s covers video frames 5 to 9; 8 audio
        // samples over 2 s is 4 per second, covering samples 2 and 3.
        expected.write(samples(1, 20, 150, 0));
        expected.write(samples(21, 8, 100, 0));
        expected.write(samples(51, 10, 150, 5));
        expected.write(samples(71, 4, 100, 2));
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(out.toPath()));
        // The first running event is marked preparing, and a later running event must be marked
        // not preparing.
        assertEquals(Boolean.TRUE, event(app, "j1", "running").get("preparing"));
        assertTrue(app.events.stream().anyMatch(e -> "running".equals(((Map) e).get("state"))
                && Boolean.FALSE.equals(((Map) e).get("preparing"))));
        // The progress notice is gone and the result notice stays.
        List<Notification> notices = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, notices.size());
        assertEquals("completed", ((Map) app.call(AppHarness.VIDEO, "getExport", null).value).get("state"));
    }

    @Test
    public void aSecondStartIsBusyAndACancelForAnotherIdIsIgnored() {
        AppHarness app = new AppHarness();
        app.listen();
        app.call(AppHarness.VIDEO, "startExport", start("j1", project(List.of(Map.of("path", CLIP, "duration", 2.0)))));
        // j1's service is never started, so j1 is still running when j2 arrives, and j2 fails at
        // once with busy.
        app.call(AppHarness.VIDEO, "startExport", start("j2", project(List.of(Map.of("path", CLIP, "duration", 1.0)))));
        assertEquals("busy", code(event(app, "j2", "failed")));
        // cancelExport names j2, which is not the active job, so j1 stays as it was.
        app.call(AppHarness.VIDEO, "cancelExport", Map.of("jobId", "j2"));
        Map state = (Map) app.call(AppHarness.VIDEO, "getExport", null).value;
        assertEquals("j1", state.get("jobId"));
        assertEquals("running", state.get("state"));
    }

    @Test
    public void cancelFromTheChannelOrTheNotificationEndsTheJobCancelled() throws Exception {
        AppHarness app = new AppHarness();
        app.listen();
        // From the channel, while the transformer runs on the main looper: its finish stays queued.
        // The job waits until the service has started, so that the looper runs it only here.
        CountDownLatch started = new CountDownLatch(1);
        holdExecutor(started);
        app.call(AppHarness.VIDEO, "startExport", start("j1", project(List.of(Map.of("path", CLIP, "duration", 2.0)))));
        ServiceController<ExportService> service = startService();
        started.countDown();
        Looper main = Looper.getMainLooper();
        // Main-looper tasks run one at a time until the session has a transformer; while the
        // looper is idle the loop sleeps, since more work can still arrive from the released
        // executor thread.
        while (ExportManager.activeSession.transformer == null) {
            if (shadowOf(main).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(main).runOneTask();
            }
        }
        File out = ExportManager.outputFile;
        TransformerTask task = ExportManager.activeSession.transformer.activeTask;
        // Waiting for progress 100 and a short sleep puts the cancel after the transformer's work
        // but before its queued finish has run.
        while (task.progress < 100) {
            Thread.sleep(5);
        }
        Thread.sleep(20);
        app.call(AppHarness.VIDEO, "cancelExport", Map.of("jobId", "j1"));
        app.run(300);
        // The cancel deletes the output even though the transformer had written it, and no
        // completed event is ever sent.
        assertFalse(out.exists());
        assertEquals("cancelled", ((Map) app.call(AppHarness.VIDEO, "getExport", null).value).get("state"));
        assertFalse(app.events.stream().anyMatch(e -> "completed".equals(((Map) e).get("state"))));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // From the progress notification's cancel action, before the transformer starts.
        holdExecutor(gate);
        app.call(AppHarness.VIDEO, "startExport", start("j2", project(List.of(Map.of("path", CLIP, "duration", 2.0)))));
        service = startService();
        Notification progress = shadowOf(context.getSystemService(NotificationManager.class))
                .getNotification(ExportService.NOTIFICATION_ID);
        // The first action's pending intent asks for the service again; that new intent is
        // delivered to the same service as another start command.
        progress.actions[0].actionIntent.send();
        service.withIntent(shadowOf(context).getNextStartedService()).startCommand(0, ++startId);
        event(app, "j2", "cancelled");
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void restoreEndsARunningJobInterruptedAndACompletedJobWithoutItsFileMissing() throws Exception {
        AppHarness first = new AppHarness();
        // Without listen this harness only starts the job; the service start intent is taken and
        // never run, so r1 is still running when the process ends.
        first.call(AppHarness.VIDEO, "startExport", start("r1", project(List.of(Map.of("path", CLIP, "duration", 2.0)))));
        shadowOf(context).getNextStartedService();
        File partial = ExportManager.outputFile;
        partial.getParentFile().mkdirs();
        // Ten bytes are written at the job's output path, so that restoring has a partial file to
        // remove.
        Files.write(partial.toPath(), new byte[10]);

        newProcess();
        AppHarness second = new AppHarness();
        // Reading state in the new process restores r1: a job left running becomes failed with
        // process_interrupted, and its partial file is deleted.
        Map restored = (Map) second.call(AppHarness.VIDEO, "getExport", null).value;
        assertEquals("failed", restored.get("state"));
        assertEquals("process_interrupted", code(restored));
        assertFalse(partial.exists());
        second.listen();
        // delete returns true only if the completed output existed, and removing it sets up the
        // missing-file case below.
        assertTrue(export(second, "c1", List.of(Map.of("path", CLIP, "duration", 2.0))).delete());

        newProcess();
        AppHarness third = new AppHarness();
        third.listen();
        restored = (Map) third.call(AppHarness.VIDEO, "getExport", null).value;
        assertEquals("c1", restored.get("jobId"));
        assertEquals("output_missing", code(restored));
        // The restored failure is also sent as an event once the new harness listens.
        assertEquals("output_missing", code(event(third, "c1", "failed")));
    }

    @Test
    public void timeoutStoppedServiceRefusedForegroundAndBadProjectFailTheJob() {
        AppHarness app = new AppHarness();
        app.listen();
        // With the executor held, t1 never reaches its transformer, so only the timeout can end
        // it; idling six hours of main-looper time lets the timeout fire.
        holdExecutor(gate);
        app.call(AppHarness.VIDEO, "startExport", start("t1", project(List.of(Map.of("path", CLIP, "duration", 2.0)))));
        ServiceController<ExportService> service = startService();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(6));
        assertEquals("timeout", code(event(app, "t1", "failed")));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The failure is known when the service finishes, so its result notice is posted.
        assertEquals(1, shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().size());

        app.call(AppHarness.VIDEO, "startExport", start("s1", project(List.of(Map.of("path", CLIP, "duration", 2.0)))));
        // gate is still closed, so s1 is also waiting when its service is destroyed.
        startService().destroy();
        assertEquals("service_stopped", code(event(app, "s1", "failed")));

        app.call(AppHarness.VIDEO, "startExport", start("f1", project(List.of(Map.of("path", CLIP, "duration", 2.0)))));
        service = createService();
        // startForeground is made to throw, so the start command ends the job with
        // foreground_service and the service stops itself.
        shadowOf(service.get()).setThrowInStartForeground(new IllegalStateException("not allowed"));
        service.startCommand(0, ++startId);
        assertEquals("foreground_service", code(event(app, "f1", "failed")));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // Releasing the executor lets the last two jobs reach the project check and the extractor.
        gate.countDown();
        // A clip with no path is rejected as invalid_project.
        app.call(AppHarness.VIDEO, "startExport", start("p1", project(List.of(Map.of("duration", 2.0)))));
        startService();
        assertEquals("invalid_project", code(event(app, "p1", "failed")));

        app.call(AppHarness.VIDEO, "startExport", start("m1", project(List.of(Map.of("path", CLIP, "duration", 2.0),
                Map.of("path", "/media/gone.mp4", "duration", 1.0)))));
        startService();
        Map missing = (Map) event(app, "m1", "failed").get("error");
        assertEquals("io", missing.get("code"));
        // No track was added for the second clip's path, so the extractor fails and its message is
        // passed on with code io.
        assertEquals("Failed to instantiate extractor.", missing.get("message"));
    }
}
