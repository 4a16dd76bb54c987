/*
 * Drives the video channel's probe, peaks and frames jobs through AppHarness, against media
 * registered in the host shadows before each call. addVideo and addAudio put metadata and frames
 * into ShadowMediaMetadataRetriever and a track into MediaShadows under the same path, so the
 * retriever side and the extractor side of a job see one file. One path can carry data from both
 * helpers. frames sends maxSide only when it is given, and decode reads back the JPEG that a
 * frames reply names. Each test registers its sources first, then asserts on the reply's value, or
 * on its code and message when the job fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * The probe, peaks and frames jobs on the video-engine channel, on sources set up in the host's
 * media framework (Robolectric's retriever and codec shadows, MediaShadows' extractor).
 */
@RunWith(RobolectricTestRunner.class)
public class ProbePeaksFramesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh harness and no replies
     * carry over.
     */
    private final AppHarness app = new AppHarness();

    /** A video track of width x height (a red frame at 0 ms, a blue one at 1000 ms), as the retriever and extractor see it. */
    private static void addVideo(String path, int width, int height, int rotation, long durationMs) {
        DataSource source = DataSource.toDataSource(path);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        // Rotation is only metadata and the frames stay width x height, so the probe test expects
        // 1280 x 720 with rotation 90.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(rotation));
        int[] colors = {Color.RED, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frame.eraseColor(colors[i]);
            // Frame times are in microseconds: index 0 lands at 0 and index 1 at 1,000,000 µs, the
            // 1000 ms position the thumbnail test reads back as blue.
            ShadowMediaMetadataRetriever.addFrame(source, i * 1_000_000L, frame);
        }
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        // The extractor format holds the duration in microseconds, so 2500 ms becomes 2,500,000.
        format.setLong(MediaFormat.KEY_DURATION, durationMs * 1000);
        MediaShadows.addTrack(path, format, new byte[64], 64, 64);
    }

    /**
     * A mono 16-bit track of a 440 Hz tone whose level rises linearly from 0 to full scale, in
     * samples of 512 bytes (the host decoder's buffer, which copies them).
     */
    private static void addAudio(String path, int rate, long durationMs, boolean withDuration) {
        DataSource source = DataSource.toDataSource(path);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        // rate * durationMs is computed as a long, so the product cannot overflow int before the
        // division; 8000 Hz for 500 ms gives 4000 samples in an 8000-byte buffer.
        int samples = (int) (rate * durationMs / 1000);
        ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.nativeOrder());
        for (int i = 0; i < samples; i++) {
            // The whole product is evaluated in double before the cast, so sample i peaks near
            // 32767 * i / samples; halfway through the track the tone swings to about ±16383.
            pcm.putShort((short) (Math.sin(i * 2 * Math.PI * 440 / rate) * 32767 * i / samples));
        }
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, 1);
        // Without KEY_DURATION the track gives the peaks job no duration, the case for which the
        // clamping test expects all zeros.
        if (withDuration) {
            format.setLong(MediaFormat.KEY_DURATION, durationMs * 1000);
        }
        // rate * 2 is the byte count of one second of this mono 16-bit PCM, which is 16000 at 8000
        // Hz.
        MediaShadows.addTrack(path, format, pcm.array(), 512, rate * 2L);
    }

    private AppHarness.Reply frames(String path, List<?> positions, Integer maxSide) {
        // Map.of is immutable, so it is copied into a HashMap before the optional maxSide is
        // added.
        Map<String, Object> args = new HashMap<>(Map.of("path", path, "positionsMs", positions));
        if (maxSide != null) {
            args.put("maxSide", maxSide);
        }
        return app.call(AppHarness.VIDEO, "frames", args);
    }

    /**
     * Reply values are untyped lists, so each element is cast to the path string here.
     */
    private static Bitmap decode(Object path) {
        return BitmapFactory.decodeFile((String) path);
    }

    @Test
    public void probeAnswersTheFilesDurationSizeRotationAndTracks() {
        addVideo("/sdcard/clip.mp4", 1280, 720, 90, 2500);
        addAudio("/sdcard/clip.mp4", 8000, 2500, true);
        // Map.equals compares boxed values, so the reply must carry durationMs as a Long, width,
        // height and rotation as Integers, and the track flags as Booleans.
        assertEquals(Map.of("durationMs", 2500L, "width", 1280, "height", 720, "rotation", 90, "hasVideo", true, "hasAudio", true),
                app.call(AppHarness.VIDEO, "probe", Map.of("path", "/sdcard/clip.mp4")).value);
    }

    @Test
    public void peaksFollowTheLevelOfTheFirstAudioTrack() {
        addVideo("/sdcard/clip.mp4", 320, 240, 0, 1000);
        addAudio("/sdcard/clip.mp4", 8000, 1000, true);
        List<?> peaks = (List<?>) app.call(AppHarness.VIDEO, "peaks", Map.of("path", "/sdcard/clip.mp4", "count", 4)).value;
        assertEquals(4, peaks.size());
        // 8000 samples split into 4 buckets gives 2000 samples each. Because of the ramp, the
        // loudest sample of bucket i sits near its end at about (i + 1) / 4 of full scale, for
        // example 0.5 for the second bucket.
        for (int i = 0; i < 4; i++) {
            assertEquals((i + 1) / 4.0, ((Number) peaks.get(i)).doubleValue(), 0.03);
        }
    }

    @Test
    public void peaksClampTheCountAndAreZeroWithoutAudioOrDuration() {
        addVideo("/sdcard/silent.mp4", 320, 240, 0, 1000);
        addAudio("/sdcard/voice.m4a", 8000, 500, true);
        // The three sources are a video with no audio, audio with a 500 ms duration, and the same
        // audio without one. The zero lists below compare equal only if the reply holds Float
        // elements, since a Float never equals a Double.
        addAudio("/sdcard/raw.m4a", 8000, 500, false);
        // No count gives 400; no audio track gives zeros.
        assertEquals(Collections.nCopies(400, 0f), app.call(AppHarness.VIDEO, "peaks", Map.of("path", "/sdcard/silent.mp4")).value);
        // No duration gives zeros; the count is clamped to 2000 ...
        assertEquals(Collections.nCopies(2000, 0f),
                app.call(AppHarness.VIDEO, "peaks", Map.of("path", "/sdcard/raw.m4a", "count", 5000)).value);
        // ... and to 1, which holds the loudest sample.
        List<?> one = (List<?>) app.call(AppHarness.VIDEO, "peaks", Map.of("path", "/sdcard/voice.m4a", "count", 0)).value;
        // A count of 0 is raised to one bucket spanning the whole 500 ms ramp, so its single value
        // is the peak near the end, above 0.95.
        assertEquals(1, one.size());
        assertTrue(((Number) one.get(0)).floatValue() > 0.95f);
    }

    @Test
    public void framesWriteJpegThumbnailsOfTheDefaultSize() {
        addVideo("/sdcard/clip.mp4", 1920, 1080, 0, 2000);
        // Positions may be fractional: 1000.6 ms still yields the blue frame stored at 1000 ms,
        // and 0 yields the red one.
        List<?> paths = (List<?>) frames("/sdcard/clip.mp4", List.of(0, 1000.6), null).value;
        assertEquals(2, paths.size());
        // Thumbnails are written to the sample_frames folder in the app's cache.
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sample_frames");
        int[] colors = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            File file = new File((String) paths.get(i));
            assertEquals(folder, file.getParentFile());
            assertTrue(file.getName().endsWith(".jpg"));
            Bitmap thumb = decode(file.getPath());
            // Without maxSide, a 1920 x 1080 source comes out at 160 x 90: the long side is
            // brought to 160 and the 16:9 ratio is kept.
            assertEquals(160, thumb.getWidth());
            assertEquals(90, thumb.getHeight());
            // The centre pixel is compared per channel with a tolerance of 40, because JPEG
            // compression shifts the stored colour.
            int pixel = thumb.getPixel(80, 45);
            assertTrue(Math.abs(Color.red(pixel) - Color.red(colors[i])) < 40 && Math.abs(Color.blue(pixel) - Color.blue(colors[i])) < 40);
        }
    }

    @Test
    public void framesClampTheSideAndRejectBadPositionsAndFilesWithoutVideo() {
        addVideo("/sdcard/clip.mp4", 1920, 1080, 0, 2000);
        addAudio("/sdcard/voice.m4a", 8000, 500, true);
        // A maxSide of 10 is raised to 32, which gives 32 x 18 for the 16:9 source.
        Bitmap small = decode(((List<?>) frames("/sdcard/clip.mp4", List.of(0), 10).value).get(0));
        assertEquals(32, small.getWidth());
        assertEquals(18, small.getHeight());
        // A maxSide of 5000 gives the source's own 1920 width.
        Bitmap whole = decode(((List<?>) frames("/sdcard/clip.mp4", List.of(0), 5000).value).get(0));
        assertEquals(1920, whole.getWidth());
        // 121 positions is one over the limit, and the empty list is one under it.
        List<Integer> tooMany = new ArrayList<>(Collections.nCopies(121, 0));
        assertEquals("Between 1 and 120 frames", frames("/sdcard/clip.mp4", List.of(), null).message);
        assertEquals("Between 1 and 120 frames", frames("/sdcard/clip.mp4", tooMany, null).message);
        // An audio-only source fails with code failed, and the message names the path.
        AppHarness.Reply audioOnly = frames("/sdcard/voice.m4a", List.of(0), null);
        assertEquals("failed", audioOnly.code);
        assertEquals("/sdcard/voice.m4a is not a video", audioOnly.message);
    }

    @Test
    public void anUnreadablePathRepliesAnErrorAndTheJobsGoOn() {
        addVideo("/sdcard/clip.mp4", 640, 360, 0, 1000);
        // A path with nothing registered fails with code failed and a does-not-exist message.
        AppHarness.Reply probe = app.call(AppHarness.VIDEO, "probe", Map.of("path", "/sdcard/gone.mp4"));
        assertEquals("failed", probe.code);
        assertEquals("/sdcard/gone.mp4 does not exist", probe.message);
        assertEquals("failed", frames("/sdcard/gone.mp4", List.of(0), null).code);
        // A failed call leaves the channel working: a later probe on a registered path still
        // answers its width.
        assertEquals(640, ((Map<?, ?>) app.call(AppHarness.VIDEO, "probe", Map.of("path", "/sdcard/clip.mp4")).value).get("width"));
    }
}
