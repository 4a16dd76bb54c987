package ir.dalnetra.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowLog;

import unnamed.BinaryMessenger;
import unnamed.MethodCall;
import unnamed.MethodCallHandler;
import unnamed.Result;

/**
 * The app's start (README): runs MainActivity under Robolectric and plays the Dart side from the
 * JSON file of calls named by -Dcalls. Entries: {"channel", "method", "arguments"} calls a method
 * and waits for its reply; {"listen": channel} and {"cancel": channel} drive an event channel;
 * {"wait": ms} lets the app run. Replies, events, the app's calls to Dart and the app's log go to
 * standard output, and a service that the app starts is started as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        JSONArray calls = new JSONArray(new String(
                Files.readAllBytes(Paths.get(System.getProperty("calls"))), StandardCharsets.UTF_8));
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        BinaryMessenger messenger = activity.get().engine.messenger;
        for (int i = 0; i < calls.length(); i++) {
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
        for (int i = 0; i < calls.length(); i++) {
            JSONObject entry = calls.getJSONObject(i);
            if (entry.has("wait")) {
                runFor(entry.getLong("wait"), null);
            } else if (entry.has("listen")) {
                String channel = entry.getString("listen");
                boolean listening = messenger.listen(channel,
                        event -> System.out.println("event " + channel + ": " + JSONObject.wrap(event)));
                System.out.println("listen " + channel + ": " + (listening ? "ok" : "no handler"));
            } else if (entry.has("cancel")) {
                messenger.cancel(entry.getString("cancel"));
            } else {
                String channel = entry.getString("channel");
                String method = entry.getString("method");
                String name = "reply " + channel + " " + method + ": ";
                boolean[] done = new boolean[1];
                messenger.invokeMethod(channel, method, toJava(entry.opt("arguments")), new Result() {
                    @Override
                    public void success(Object result) {
                        System.out.println(name + JSONObject.wrap(result));
                        done[0] = true;
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        System.out.println(name + "error " + code + " " + message);
                        done[0] = true;
                    }

                    @Override
                    public void notImplemented() {
                        System.out.println(name + "not implemented");
                        done[0] = true;
                    }
                });
                runFor(60_000, done);
            }
        }
        activity.pause().stop().destroy();
        runFor(100, null);
    }

    /** Runs the main looper for up to ms, or until done[0], and starts the services asked for. */
    private void runFor(long ms, boolean[] done) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end && (done == null || !done[0])) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            startServices();
        }
    }

    @SuppressWarnings("unchecked")
    private void startServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        for (Iterator<ServiceController<? extends Service>> it = services.values().iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> service = it.next();
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                it.remove();
            }
        }
    }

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
