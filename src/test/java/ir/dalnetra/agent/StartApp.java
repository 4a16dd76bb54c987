/*
 * Replays a scripted Dart side against the real app under Robolectric. A first pass registers
 * printing handlers for every channel the script names, and a second pass runs the entries in
 * order. Between and after calls, runFor advances the main looper in 10 ms steps while
 * startServices brings up any services the app asked for. Media entries prime the retriever,
 * MediaShadows and AudioRecord shadows before the app reads them.
 */
package ir.dalnetra.agent;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import unnamed.BinaryMessenger;
import unnamed.MediaShadows;
import unnamed.MethodCall;
import unnamed.MethodCallHandler;
import unnamed.Result;

/**
 * The app's start (README): runs MainActivity under Robolectric and plays the Dart side from the
 * JSON file of calls named by -Dcalls. Entries: {"channel", "method", "arguments"} calls a method
 * and waits for its reply; {"listen": channel} and {"cancel": channel} drive an event channel;
 * {"wait": ms} lets the app run; {"media": path, ...} sets the host's media framework up for a file
 * (see addMedia). Replies, events, the app's calls to Dart and the app's log go to
 * standard output, and a service that the app starts is started as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Running services by class name, so a second start reaches the same instance, as on a device.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Grows by one per start command, giving each start a distinct id.
     */
    private int startId;

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output, the app's included, to standard output.
        ShadowLog.stream = System.out;
        // The calls property must name a readable file holding a JSON array; without it, Paths.get
        // is given null and the run fails at once.
        JSONArray calls = new JSONArray(new String(
                Files.readAllBytes(Paths.get(System.getProperty("calls"))), StandardCharsets.UTF_8));
        // setup takes the activity through create, start and resume, so the engine exists before
        // any call.
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        BinaryMessenger messenger = activity.get().engine.messenger;
        // Registered before anything runs, so calls the app makes to Dart on any scripted channel
        // are printed; these handlers only print and never complete their result.
        for (int i = 0; i < calls.length(); i++) {
            // Entries without a channel give null and register nothing.
            String channel = calls.getJSONObject(i).optString("channel", null);
            if (channel != null) {
                messenger.dartHandlers.put(channel, new MethodCallHandler() {
                    @Override
                    public void onMethodCall(MethodCall call, Result result) {
                        System.out.println("call " + channel + " " + call.method + ": " + JSONObject.wrap(call.arguments));
                    }
                });
            }
        }
        // Keys are checked in a fixed order, so an entry holding both wait and channel only waits;
        // an entry that matches none and lacks channel or method throws JSONException and ends the
        // run.
        for (int i = 0; i < calls.length(); i++) {
            JSONObject entry = calls.getJSONObject(i);
            if (entry.has("wait")) {
                runFor(entry.getLong("wait"), null);
            } else if (entry.has("listen")) {
                String channel = entry.getString("listen");
                // listen reports whether the app has a stream handler there; events are printed as
                // they arrive.
                boolean listening = messenger.listen(channel,
                        event -> System.out.println("event " + channel + ": " + JSONObject.wrap(event)));
                System.out.println("listen " + channel + ": " + (listening ? "ok" : "no handler"));
            } else if (entry.has("media")) {
                addMedia(entry);
            } else if (entry.has("cancel")) {
                messenger.cancel(entry.getString("cancel"));
            } else {
                String channel = entry.getString("channel");
                String method = entry.getString("method");
                String prefix = "reply " + channel + " " + method + ": ";
                // A one-element array, because the anonymous Result cannot assign a local; each of
                // its three outcomes sets it, and runFor polls it.
                boolean[] done = new boolean[1];
                // Missing arguments reach the app as null, since opt then gives null and toJava
                // passes it through.
                messenger.invokeMethod(channel, method, toJava(entry.opt("arguments")), new Result() {
                    @Override
                    public void success(Object result) {
                        System.out.println(prefix + JSONObject.wrap(result));
                        done[0] = true;
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        System.out.println(prefix + "error " + code + " " + message);
                        done[0] = true;
                    }

                    @Override
                    public void notImplemented() {
                        System.out.println(prefix + "not implemented");
                        done[0] = true;
                    }
                });
                // Waits at most a minute; without a reply the script moves on and prints nothing
                // for that call.
                runFor(60_000, done);
            }
        }
        // After pause, stop and destroy, a short run lets posted cleanup and service stops happen.
        activity.pause().stop().destroy();
        runFor(100, null);
    }

    /** Runs the main looper for up to ms, or until done[0], and starts the services asked for. */
    private void runFor(long ms, boolean[] done) throws Exception {
        // The deadline is wall-clock time, so a wait of 250 takes about 25 steps of 10 ms.
        long end = System.currentTimeMillis() + ms;
        // done is tested before the first step, so a reply given during invokeMethod ends the wait
        // without idling the looper at all.
        while (System.currentTimeMillis() < end && (done == null || !done[0])) {
            // The real sleep gives background threads time to post their results.
            Thread.sleep(10);
            // Advances the main looper's clock by the same 10 ms and runs whatever came due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            startServices();
        }
    }

    @SuppressWarnings("unchecked")
    private void startServices() throws Exception {
        Intent intent;
        // Drains every start intent recorded since the last step; each must name its component,
        // because the class name comes from there.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                // The first start of a class builds and creates it; later starts reuse that
                // controller.
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        // A service that called stopSelf is destroyed and forgotten, so its next start builds a
        // new instance; Iterator.remove deletes without a ConcurrentModificationException.
        for (Iterator<ServiceController<? extends Service>> it = services.values().iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> service = it.next();
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                it.remove();
            }
        }
    }

    /**
     * Sets the host's media framework up for a file, as a device would read it: {"media": path,
     * "durationMs", "video": {width, height, rotation}?, "audio": {sampleRate, microphone}?}. The retriever gets
     * its metadata and a frame every 100 ms and at the last millisecond; the extractor (MediaShadows)
     * gets the tracks: each 100 ms video frame is one 64-byte sample whose bytes are its index, and
     * the audio, 16-bit PCM of a tone that grows louder, comes in 512-byte samples, each with its
     * time; with "microphone": true the granted microphone (AudioRecord) hears that audio too. A
     * missing file is made from the track bytes.
     */
    private static void addMedia(JSONObject entry) throws Exception {
        String path = entry.getString("media");
        long durationMs = entry.getLong("durationMs");
        // Every piece of metadata and every frame goes under this one DataSource key, so the
        // retriever finds them when the app opens the path.
        DataSource source = DataSource.toDataSource(path);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        // Collects the track bytes, video first, for the file made at the end.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        JSONObject video = entry.optJSONObject("video");
        if (video != null) {
            int width = video.getInt("width");
            int height = video.getInt("height");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION,
                    String.valueOf(video.optInt("rotation")));
            // One 64-byte sample per 100 ms step, both ends included: 1,000 ms gives 11 samples
            // and 704 bytes.
            byte[] frames = new byte[(int) (durationMs / 100 + 1) * 64];
            for (long t = 0; t <= durationMs; t += 100) {
                Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // The hue goes from 0 at the start to 360 at the end, so frames differ; Math.max
                // keeps a zero duration from dividing by zero.
                frame.eraseColor(Color.HSVToColor(new float[] {t * 360f / Math.max(1, durationMs), 1f, 1f}));
                ShadowMediaMetadataRetriever.addFrame(source, t * 1000, frame);
                // A position past the end is read at the last millisecond.
                ShadowMediaMetadataRetriever.addFrame(source, Math.max(0, durationMs - 1) * 1000, frame);
                // Sample k is filled with byte k, so at t = 300, bytes 192 to 255 hold 3.
                Arrays.fill(frames, (int) (t / 100) * 64, (int) (t / 100 + 1) * 64, (byte) (t / 100));
            }
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            format.setLong(MediaFormat.KEY_DURATION, durationMs * 1000);
            // The sample size 64 matches the stride used when filling the frames.
            MediaShadows.addTrack(path, format, frames, 64, 640);
            bytes.write(frames);
        }
        JSONObject audio = entry.optJSONObject("audio");
        if (audio != null) {
            int rate = audio.optInt("sampleRate", 16000);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
            // 16,000 Hz for 1,500 ms gives 24,000 samples, or 48,000 bytes; the product is a long
            // because durationMs is one.
            int samples = (int) (rate * durationMs / 1000);
            // Native byte order, the same one the microphone source reads back with.
            ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.nativeOrder());
            for (int i = 0; i < samples; i++) {
                // A 440 Hz sine whose amplitude rises with i / samples, from silence to almost
                // full scale at the end.
                pcm.putShort((short) (Math.sin(i * 2 * Math.PI * 440 / rate) * 32767 * i / samples));
            }
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, 1);
            format.setLong(MediaFormat.KEY_DURATION, durationMs * 1000);
            // 512-byte samples hold 256 16-bit values each.
            MediaShadows.addTrack(path, format, pcm.array(), 512, rate * 2L);
            bytes.write(pcm.array());
            if (audio.optBoolean("microphone")) {
                microphone(pcm.array());
            }
        }
        File file = new File(path);
        // An existing file is left untouched and is never overwritten.
        if (!file.exists()) {
            Files.write(file.toPath(), bytes.toByteArray());
        }
    }

    /** Grants the microphone, which then hears the PCM at real-time pace (16 kHz), then silence. */
    private static void microphone(byte[] pcm) {
        // Both the permission and the microphone feature are set, so the app's checks for either
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        // Shared read position: each read continues where the last one stopped.
        ShortBuffer samples = ByteBuffer.wrap(pcm).order(ByteOrder.nativeOrder()).asShortBuffer();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    // 16 values per millisecond: a read of 1,600 values sleeps 100 ms, whatever
                    // the file's rate.
                    Thread.sleep(size / 16);
                } catch (InterruptedException e) {
                    // On interrupt nothing is read and 0 is reported.
                    return 0;
                }
                int count = Math.min(size, samples.remaining());
                samples.get(data, offset, count);
                // Once the PCM runs out, the rest of the request is zeros.
                Arrays.fill(data, offset + count, offset + size, (short) 0);
                // Always reports the full size, so the reader never sees a short read.
                return size;
            }
        });
    }

    /**
     * Turns parsed JSON into plain Java values for the method channel: objects become
     * LinkedHashMaps in the order keys() gives, arrays become lists, JSONObject.NULL becomes null,
     * and strings, numbers and booleans pass through unchanged.
     */
    private static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toJava(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
