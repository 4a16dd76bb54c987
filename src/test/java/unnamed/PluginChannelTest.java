/*
 * Tests the two method channels the app registers, driven through AppHarness as calls from the
 * other side of the channel. The video-engine channel answers capabilities and sends events on its
 * event channel. The speech channel answers device details and file hashes. Each reply is read as
 * a value, an error code or not-implemented. Robolectric shadows supply the memory figure and the
 * app's directories.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.Build;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginChannelTest {
    @Test
    public void bothPluginsAttachAndAnswerUnknownMethodsAsNotImplemented() {
        AppHarness app = new AppHarness();
        // The video-engine plugin sits at index 0, which the later casts rely on.
        assertEquals(2, app.activity.get().engine.plugins.size());
        assertTrue(app.call(AppHarness.VIDEO, "noSuchMethod", null).notImplemented);
        assertTrue(app.call(AppHarness.STT, "noSuchMethod", null).notImplemented);
        // Destroying the activity detaches both plugins. After that, even known methods find no
        // handler and answer not-implemented.
        app.activity.destroy();
        assertEquals(0, app.activity.get().engine.plugins.size());
        assertTrue(app.call(AppHarness.VIDEO, "capabilities", null).notImplemented);
        assertTrue(app.call(AppHarness.STT, "device", null).notImplemented);
    }

    @Test
    public void capabilitiesAnswerTheEngineMap() {
        Map caps = (Map) new AppHarness().call(AppHarness.VIDEO, "capabilities", null).value;
        assertEquals("1.11.1", caps.get("media3Version"));
        assertTrue(((List) caps.get("transitions")).contains("fadeblack"));
        assertTrue(((List) caps.get("features")).contains("reverse"));
        assertEquals(45, caps.get("maxDurationSeconds"));
        assertEquals(1080, caps.get("maxShortSide"));
    }

    @Test
    public void eventsReachTheListenerUntilItCancels() {
        AppHarness app = new AppHarness();
        // Subscribes the harness to the video events; the cancel below ends this on VIDEO +
        // "/events".
        assertTrue(app.listen());
        app.call(AppHarness.VIDEO, "getExport", null);
        DalnetraVideoEnginePlugin plugin = (DalnetraVideoEnginePlugin) app.activity.get().engine.plugins.get(0);
        plugin.sendEvent(Map.of("type", "probe"));
        // The event is checked only after app.run(10).
        app.run(10);
        assertEquals(List.of(Map.of("type", "probe")), app.events);
        app.messenger.cancel(AppHarness.VIDEO + "/events");
        plugin.sendEvent(Map.of("type", "late"));
        app.run(10);
        // After the cancel the late event never arrives, so the list keeps only the first one.
        assertEquals(1, app.events.size());
    }

    @Test
    public void deviceAnswersMemoryAndModelFolder() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 3 GiB, set on the shadow ActivityManager before the harness starts, so device reports
        // exactly this figure.
        memory.totalMem = 3L << 30;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        Map device = (Map) new AppHarness().call(AppHarness.STT, "device", null).value;
        assertEquals(3L << 30, device.get("totalRamBytes"));
        // supported follows whether the runtime lists any 64-bit ABI.
        assertEquals(Build.SUPPORTED_64_BIT_ABIS.length > 0, device.get("supported"));
        assertEquals(RuntimeEnvironment.getApplication().getNoBackupFilesDir().getAbsolutePath(), device.get("modelDir"));
    }

    @Test
    public void sha256AnswersLowerCaseHexOrFails() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "abc.txt");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.US_ASCII));
        AppHarness app = new AppHarness();
        // The expected value is the lowercase hex digest of the three bytes written above.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                app.call(AppHarness.STT, "sha256", Map.of("path", file.getPath())).value);
        // A missing file answers the error code sha256_failed instead of a value.
        assertEquals("sha256_failed", app.call(AppHarness.STT, "sha256", Map.of("path", file.getPath() + ".gone")).code);
    }
}
