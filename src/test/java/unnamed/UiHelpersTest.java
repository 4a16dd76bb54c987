/*
 * Robolectric tests of Android glue: web view pop-ups, image picker results, Rive and Flutter
 * render surfaces, player surface ownership, the plugin registrar, frame queueing, selection
 * state, result adapters, proxy retention callbacks, the audio-becoming-noisy receiver, bitmap and
 * controller tasks, and navigation event equality. Recorder at the end flattens every Result reply
 * into one list that several tests read by index. idle() drains the main looper, so work posted to
 * the main thread runs before the next assertion.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.media.AudioManager;
import android.net.Uri;
import android.os.*;
import android.view.Surface;
import android.webkit.*;
import app.rive.rive_native.RiveNativePluginKt;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.*;
import io.flutter.plugins.urllauncher.WebViewActivity;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.*;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {
    final Application app = RuntimeEnvironment.getApplication();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void popupWindowNavigationLoadsInTheMainWebView() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // onCreateWindow must accept the window and put a pop-up web view into this transport,
        // which the message carries.
        WebView.WebViewTransport transport = activity.webview.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(shadowOf(activity.webview).getWebChromeClient().onCreateWindow(activity.webview, false, true, message));
        WebView popup = transport.getWebView();
        // Every method of the proxy answers the same Uri, which is all this request needs to
        // provide.
        Object request = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("https://example.org/a"));
        // Navigation in the pop-up is intercepted and loaded in the activity's main web view
        // instead.
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, (WebResourceRequest) request));
        assertEquals("https://example.org/a", shadowOf(activity.webview).getLastLoadedUrl());
    }

    @Test
    public void pickerResultsBecomePathsOrErrors() throws Exception {
        File picked = new File(app.getFilesDir(), "cat.jpg");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        Intent one = new Intent().setData(Uri.fromFile(picked));
        // Kind 0 with OK gives a list of paths, a cancelled result replies null, kind 1 without
        // data gives an error code, and kind 4 gives a single path string.
        assertEquals("[cat.jpg]", pick(0, Activity.RESULT_OK, one).toString());
        assertNull(pick(0, Activity.RESULT_CANCELED, one));
        assertEquals("missing_valid_image_uri", pick(1, Activity.RESULT_OK, new Intent()));
        assertEquals("cat.jpg", new File((String) pick(4, Activity.RESULT_OK, one)).getName());
    }

    private Object pick(int kind, int resultCode, Intent data) {
        Recorder reply = new Recorder();
        new ImagePickerResultTask(new PickerResultHandler(app, reply), resultCode, data, kind).run();
        // Only the first reply is read: for an error that is its code. A list is mapped to file
        // names so the comparison does not depend on the directory.
        Object value = reply.calls.get(0);
        return value instanceof List ? ((List<?>) value).stream().map(p -> new File((String) p).getName()).toList() : value;
    }

    @Test
    public void riveRendererFollowsItsSurfaceAndReleasesOnce() {
        var renderer = new RiveTextureRenderer(new FlutterRenderer(new FlutterJNI()).createSurfaceProducer(1), 64, 32);
        long handle = renderer.rendererHandle;
        // A destroyed surface marks the native renderer as destroyed but keeps it registered until
        // release.
        renderer.onSurfaceDestroyed();
        assertTrue(RiveNativePluginKt.renderers.get(handle).destroyed);
        renderer.releaseRenderer();
        // A second release does not throw, and leaves the handle 0 with no registry entry.
        renderer.releaseRenderer();
        assertEquals(0, renderer.rendererHandle);
        assertNull(RiveNativePluginKt.renderers.get(handle));
    }

    @Test
    public void flutterSurfaceConnectsResizesAndDisconnectsUnlessPaused() {
        var view = new RenderSurfaceView(app);
        FlutterJNI jni = new FlutterJNI();
        view.renderer = new FlutterRenderer(jni);
        var callback = new SurfaceCallback(0, view);
        callback.surfaceCreated(view.getHolder());
        callback.surfaceChanged(view.getHolder(), 0, 320, 240);
        // Creating and changing the surface attaches it to the JNI with the new width.
        assertTrue(view.surfaceAvailable && jni.hasSurface && jni.width == 320);
        view.paused = true;
        // While paused, destruction only marks the surface unavailable and keeps the JNI surface;
        // once unpaused it detaches.
        callback.surfaceDestroyed(view.getHolder());
        assertTrue(!view.surfaceAvailable && jni.hasSurface);
        view.paused = false;
        callback.surfaceDestroyed(view.getHolder());
        assertFalse(jni.hasSurface);
    }

    @Test
    public void playerSurfaceIsAttachedAndDroppedOnlyWhenItIsTheOwnedOne() {
        Surface surface = new Surface(new SurfaceTexture(0));
        PlayerEngine engine = new PlayerEngine(new PlayerEngineBuilder(RuntimeEnvironment.getApplication()));
        var callback = new SurfaceCallback(1, engine);
        callback.surfaceCreated(holder(surface));
        engine.onSurfaceSizeChanged(20, 10);
        // Destroying a surface the engine does not own leaves its output alone; destroying its own
        // clears the output and resets the size to 0.
        callback.surfaceDestroyed(holder(new Surface(new SurfaceTexture(1))));
        assertSame(surface, engine.videoOutput);
        callback.surfaceDestroyed(holder(surface));
        assertNull(engine.videoOutput);
        assertEquals(0, engine.surfaceSize.width);
    }

    private static ShadowSurfaceView.FakeSurfaceHolder holder(Surface surface) {
        return new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override public Surface getSurface() { return surface; }
        };
    }

    @Test
    public void registrarGivesApisDisplayLifecycleAndMainThread() {
        // The property is set only while the activity is built, so later tests get the default
        // contexts.
        System.setProperty("robolectric.createActivityContexts", "true");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        System.clearProperty("robolectric.createActivityContexts");
        var registrar = new PlatformContextHolder(new BinaryMessenger(), activity, new FlutterRenderer(new FlutterJNI()));
        assertSame(registrar, registrar.createMeteringApi().registrar);
        assertNotNull(registrar.getDisplay());
        assertSame(activity, ((ActivityLifecycleSource) registrar.getLifecycleOwner()).activity);
        List<Object> ran = new ArrayList<>();
        // The first task runs at once and the second only after idle(). The context changes
        // between the two calls, and that change also makes getDisplay and getLifecycleOwner
        // return null.
        registrar.runOnMainThread(new MainThreadTask(0, (Function1<Object, Boolean>) ran::add, "now"));
        registrar.context = app;
        assertNull(registrar.getDisplay());
        assertNull(registrar.getLifecycleOwner());
        registrar.runOnMainThread(new MainThreadTask(0, (Function1<Object, Boolean>) ran::add, "posted"));
        assertEquals(List.of("now"), ran);
        idle();
        assertEquals(List.of("now", "posted"), ran);
    }

    @Test
    public void queuedTextureWaitsInTheProcessorOutputAndIsTraced() {
        FrameOutput output = new FrameOutput();
        FrameProcessor processor = new FrameProcessor() {
            public FrameOutput getOutput() { return output; }
            public Object process(FrameInput input, ProcessingContext context) { return input; }
        };
        new QueueTextureRunnable(processor, 7, new FrameItem(new PixelSize(640, 360)), 1000L).run();
        FrameInput frame = output.poll();
        // One sum checks the texture id 7, the height 360 and the timestamp 1000 at once.
        assertEquals(7 + 360 + 1000L, frame.texture.texId + frame.texture.height + frame.presentationTimeUs);
        assertEquals("QueueTexture@1000 640x360", ShadowLog.getLogsForTag("VideoFrameProcessor").get(0).msg);
    }

    @Test
    public void selectionStateCopiesSettingsAndDropsEntriesById() {
        SelectionState state = new SelectionState();
        state.entries.put("a", new SelectionEntry(new SelectionTarget(1)));
        state.entries.put("v", new SelectionEntry(new SelectionTarget(2)));
        state.locked = true;
        var settings = new SelectionSettings(state);
        SelectionState copy = new SelectionState();
        // The copy takes the lock flag and both entries, and removing id 1 drops only "a" from the
        // copy; the settings keep their 2 entries.
        copy.copyFrom(settings);
        copy.removeEntriesForId(1);
        assertTrue(copy.locked);
        assertEquals(Set.of("v"), copy.entries.keySet());
        assertEquals(2, settings.entries.size());
    }

    @Test
    public void adapterAnswersDatabaseAndPermissionCalls() {
        Recorder reply = new Recorder();
        var adapter = new ResultCallbackAdapter(reply);
        adapter.onSuccess(5);
        adapter.onError("SELECT", "no such table");
        adapter.onPermissionResult(true);
        adapter.onPermissionRequestInProgress();
        // Recorder stores an error as its code plus its details, so onError yields "sqlite_error"
        // and "SELECT", the message is dropped, and subList cuts off the details of the last
        // error.
        assertEquals(List.of(5, "sqlite_error", "SELECT", true, "permissionRequestInProgress"),
                reply.calls.subList(0, 5));
    }

    @Test
    public void proxyRetentionIsSavedAndStateChangesReachTheirListener() {
        // Kind 1 with true stores proxy_retention in the preference store.
        new ProxyRetentionCallback(app, true, 1).onSuccess(null);
        assertTrue(PreferenceStore.get(app).getBoolean("proxy_retention", false));
        EventSource source = new EventSource() {};
        List<Object> heard = new ArrayList<>();
        StateListener listener = new StateListener() {
            public void onEnabledChanged(EventSource sender, boolean on) { heard.add("enabled " + on); }
            public void onActiveChanged(EventSource sender, boolean on) { heard.add("active " + on); }
            public void onVisibleChanged(EventSource sender, boolean on) { heard.add(sender); }
        };
        for (int kind = 0; kind < 3; kind++) {
            // Kind 0 reports enabled with the flag (false here), kind 1 reports active (true
            // here), and kind 2 reports visible by passing the sender.
            new ProxyRetentionCallback(source, kind == 1, kind).invoke(listener);
        }
        assertEquals(List.of("enabled false", "active true", source), heard);
    }

    @Test
    public void noisyReceiverIsRegisteredWhileEnabled() {
        int[] noisy = {0};
        var monitor = new NoisyAudioMonitor(app, Looper.getMainLooper(), () -> noisy[0]++);
        monitor.setEnabled(true);
        idle();
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        monitor.setEnabled(false);
        idle();
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // Only the broadcast sent while enabled counts, and disabling unregisters the receiver.
        assertEquals(1, noisy[0]);
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void bitmapAndControllerTasksReachTheirCallbacks() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        List<Object> got = new ArrayList<>();
        // The bitmap task hands its bitmap to the callback.
        new BitmapDeliveryTask(new BitmapTarget(), bitmap, got::add, 1).run();
        var controller = new ControllerHost(got::add);
        // These five tasks, the last of them after released is set, yield exactly two controller
        // callbacks.
        new ControllerTask(controller, 1).run();
        new ControllerTask(controller, 0).run();
        new ControllerTask(controller, 1).run();
        new ControllerTask(controller, 2).run();
        controller.released = true;
        new ControllerTask(controller, 2).run();
        assertEquals(List.of(bitmap, controller, controller), got);
    }

    @Test
    public void navigationEventsAreEqualByValue() {
        var event = new NavigationEvent(1, 0.5f, 10f, 20f, 99L);
        assertEquals(event, new NavigationEvent(1, 0.5f, 10f, 20f, 99L));
        assertEquals(event.hashCode(), new NavigationEvent(1, 0.5f, 10f, 20f, 99L).hashCode());
        // The fields are compared in order, so swapping 10 and 20 breaks equality.
        assertNotEquals(event, new NavigationEvent(1, 0.5f, 20f, 10f, 99L));
    }

    /**
     * Replies are appended in order to one flat list: a success adds its value, an error its code
     * and details, and notImplemented a marker string.
     */
    static final class Recorder implements Result {
        final List<Object> calls = new ArrayList<>();
        public void success(Object result) { calls.add(result); }
        public void error(String code, String message, Object details) { calls.add(code); calls.add(details); }
        public void notImplemented() { calls.add("notImplemented"); }
    }
}
