/*
 * Drives preview players end to end through the harness. createPreview builds a player from a
 * project map, attaches it to a texture from the host and replies with the texture, size and
 * duration. After that, play, pause, seek, update and dispose are called by preview id. Progress
 * arrives as preview events that take() collects and clears, so each check sees only the events
 * since the one before.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The preview job through the video-engine channel, the host's texture registry and the events. */
@RunWith(RobolectricTestRunner.class)
public class PreviewPlayerTest {
    /**
     * A new harness for each test instance, so previews and events never carry over between tests.
     */
    private final AppHarness app = new AppHarness();

    /** A local file with bytes, as the player's source factory opens it. */
    private static String media(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Three arbitrary bytes: the file only has to exist for the source factory to open it.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file.getPath();
    }

    private static Map project(int width, double seconds, String path, List overlays) {
        // Height is always 360 and there is one clip of the given length in seconds; overlays go
        // in as videoOverlays.
        return Map.of("width", width, "height", 360, "videoOverlays", overlays,
                "clips", List.of(Map.of("path", path, "duration", seconds)));
    }

    private AppHarness.Reply call(String method, Map arguments) {
        return app.call(AppHarness.VIDEO, method, arguments);
    }

    private VideoPreviewPlayer preview(String id) {
        // The video plugin is at index 0, and its previews map holds each player by id.
        return (VideoPreviewPlayer) ((DalnetraVideoEnginePlugin) app.activity.get().engine.plugins.get(0)).previews.get(id);
    }

    /** The preview events since the last call, emptied. */
    private List<Map> take() {
        List<Map> seen = new ArrayList<>();
        for (Object event : app.events) {
            // Every event here must be a preview event; any other type fails the test.
            assertEquals("preview", ((Map) event).get("type"));
            seen.add((Map) event);
        }
        app.events.clear();
        return seen;
    }

    private static Map last(List<Map> events) {
        return events.get(events.size() - 1);
    }

    @Test
    public void previewPlaysSeeksPausesAndIsDisposed() throws Exception {
        assertTrue(app.listen());
        Map created = (Map) call("createPreview", Map.of("project", project(640, 2.5, media("a.mp4"), List.of()))).value;
        String id = (String) created.get("previewId");
        VideoPreviewPlayer preview = preview(id);
        assertEquals(Map.of("previewId", id, "textureId", preview.surfaceProducer.id(), "width", 640, "height", 360,
                "durationMs", 2500L), created);
        // The player's surface is attached as soon as the preview exists.
        assertNotNull(preview.player.currentSurface);
        assertEquals(Boolean.TRUE, last(take()).get("ready"));

        call("previewPlay", Map.of("previewId", id));
        app.run(1000);
        List<Map> ticks = take();
        // A second of playing brings at least four position events, the last at 750 ms or more.
        assertTrue(ticks.size() >= 4);
        assertEquals(Boolean.TRUE, last(ticks).get("playing"));
        assertTrue((Long) last(ticks).get("positionMs") >= 750L);

        call("previewPause", Map.of("previewId", id));
        Map paused = last(take());
        assertEquals(Boolean.FALSE, paused.get("playing"));
        call("previewSeek", Map.of("previewId", id, "positionMs", 1500));
        // A seek while paused still sends one event with the new position.
        assertEquals(1500L, last(take()).get("positionMs"));
        app.run(600);
        // 600 ms pass while paused with no events, so position events come only while playing.
        assertTrue(take().isEmpty());

        call("previewPlay", Map.of("previewId", id));
        app.run(1500);
        Map ended = last(take());
        // Playing from 1500 ms for 1.5 s runs past the 2500 ms end. The last event shows the end
        // position, not playing and not ready.
        assertEquals(List.of(2500L, false, false), List.of(ended.get("positionMs"), ended.get("playing"), ended.get("ready")));

        // A successful dispose replies with no error code. It releases the player and detaches its
        // surface, and the id is unknown afterwards.
        assertNull(call("disposePreview", Map.of("previewId", id)).code);
        assertTrue(preview.player.released);
        assertNull(preview.player.currentSurface);
        assertEquals("no_preview", call("previewPlay", Map.of("previewId", id)).code);
    }

    @Test
    public void unknownPreviewsBadProjectsNegativeSeeksAndSourceErrors() throws Exception {
        assertTrue(app.listen());
        for (String method : List.of("previewPlay", "previewPause", "previewSeek", "previewUpdate", "disposePreview")) {
            // Every method keyed by a preview id answers no_preview for an id that was never
            // created.
            assertEquals(method, "no_preview", call(method, Map.of("previewId", "preview-9")).code);
        }
        // A project with no clips fails to build.
        assertEquals("failed", call("createPreview", Map.of("project", Map.of("clips", List.of()))).code);

        String id = (String) ((Map) call("createPreview", Map.of("project", project(640, 2, media("b.mp4"), List.of())))
                .value).get("previewId");
        call("previewSeek", Map.of("previewId", id, "positionMs", 800));
        call("previewSeek", Map.of("previewId", id, "positionMs", -250));
        // Seeks are clamped at 0: after a first seek to 800, -250 ends at 0 ms.
        assertEquals(0L, last(take()).get("positionMs"));

        String gone = new File(media("c.mp4") + ".gone").getPath();
        // A clip path with no file behind it. The failure shows up in a preview event with ready
        // false and the path in the error.
        call("createPreview", Map.of("project", project(640, 2, gone, List.of())));
        Map failed = last(take());
        assertEquals(Boolean.FALSE, failed.get("ready"));
        assertTrue(String.valueOf(failed.get("error")).contains(gone));
    }

    @Test
    public void overlaysRebuildThePlayerOnSeekAndUpdatesSwapTheProject() throws Exception {
        String clip = media("d.mp4");
        // An overlay 1 s long starting at 0.5 s, inside the 3 s clip.
        List overlay = List.of(Map.of("path", media("e.mp4"), "duration", 1.0, "start", 0.5));
        Map created = (Map) call("createPreview", Map.of("project", project(640, 3, clip, overlay))).value;
        String id = (String) created.get("previewId");
        VideoPreviewPlayer preview = preview(id);
        assertTrue(preview.hasExtraTracks);
        call("previewPlay", Map.of("previewId", id));
        PlayerEngine first = preview.player;
        // With extra tracks, a seek replaces the player. The old one is released, and the new one
        // plays on from at least 2000 ms with the surface moved over.
        call("previewSeek", Map.of("previewId", id, "positionMs", 2000));
        assertTrue(first.released);
        assertNotSame(first, preview.player);
        assertTrue(preview.player.isPlaying());
        assertTrue(preview.player.getPosition() >= 2000L);
        assertNotNull(preview.player.currentSurface);

        call("previewPause", Map.of("previewId", id));
        // An update keeps the texture but takes the new project's width and its 1.5 s duration.
        Map updated = (Map) call("previewUpdate", Map.of("previewId", id, "project", project(320, 1.5, clip, List.of()))).value;
        assertEquals(List.of(created.get("textureId"), 320, 1500L),
                List.of(updated.get("textureId"), updated.get("width"), updated.get("durationMs")));
        assertFalse(preview.hasExtraTracks);
        // The position was past 2000 ms; the shorter project puts it at its 1500 ms end.
        assertEquals(1500L, preview.player.getPosition());
        // Without overlays the media source holds just the one clip.
        assertEquals(1, preview.mediaSource.sources.size());
    }

    @Test
    public void aTracedPreviewSavesItsLifecycleOnRelease() throws Exception {
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // The test sets both the debuggable flag and the marker file in the files directory before
        // the preview is created.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        new File(files, "kve-preview-trace.enabled").createNewFile();
        String id = (String) ((Map) call("createPreview", Map.of("project", project(640, 2, media("f.mp4"), List.of())))
                .value).get("previewId");
        call("previewSeek", Map.of("previewId", id, "positionMs", 500));
        // Gives the seek time to settle before dispose, so seek_settled is written.
        app.run(300);
        call("disposePreview", Map.of("previewId", id));
        // The trace is JSON lines under kve-preview-trace in the files directory, named by preview
        // id, and it is on disk once dispose returns.
        String trace = new String(Files.readAllBytes(new File(files, "kve-preview-trace/" + id + "-lifecycle.jsonl").toPath()));
        for (String event : List.of("player_create", "surface_attach", "seek", "seek_settled", "surface_release", "session_end")) {
            assertTrue(event, trace.contains("\"event\":\"" + event + "\""));
        }
        // The settled seek carries the player's session, as the seek does.
        assertTrue(trace, trace.contains("\"event\":\"seek_settled\",\"session\":1,"));
    }
}
