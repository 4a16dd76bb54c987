// Flutter embedding: the engine's message hub (stand-in for BinaryMessenger). Part of the plain
// stand-in for the Flutter host. The Dart side is absent, so this class also takes its calls:
// invokeMethod calls a method channel's handler, listen and cancel drive an event channel, and
// dartHandlers take the calls that the app makes to Dart.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    public final Map<String, MethodCallHandler> methodHandlers = new HashMap<>();
    public final Map<String, StreamHandler> streamHandlers = new HashMap<>();
    /** The Dart side's handlers for calls that the app makes on a channel. */
    public final Map<String, MethodCallHandler> dartHandlers = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setMethodCallHandler(String channel, MethodCallHandler handler) {
        if (handler == null) {
            methodHandlers.remove(channel);
        } else {
            methodHandlers.put(channel, handler);
        }
    }

    public void setStreamHandler(String channel, StreamHandler handler) {
        if (handler == null) {
            streamHandlers.remove(channel);
        } else {
            streamHandlers.put(channel, handler);
        }
    }

    /**
     * Calls method on channel as Dart would. The reply comes on the main looper; a channel without
     * a handler answers notImplemented, and a handler that throws answers the error "error" unless
     * it replied before.
     */
    public void invokeMethod(String channel, String method, Object arguments, Result reply) {
        MethodCallHandler handler = methodHandlers.get(channel);
        MethodResultWrapper wrapper = new MethodResultWrapper(reply);
        if (handler == null) {
            wrapper.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), wrapper);
        } catch (RuntimeException e) {
            Log.e("BinaryMessenger", "Uncaught exception in " + channel + "#" + method, e);
            wrapper.error("error", e.getMessage(), null);
        }
    }

    /** A call from the app to the Dart side; dropped when Dart handles nothing on the channel. */
    public void sendToDart(String channel, String method, Object arguments) {
        MethodCallHandler handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(new MethodCall(method, arguments), null);
        }
    }

    /** Starts listening on an event channel; false when nothing handles it. */
    public boolean listen(String channel, EventSink sink) {
        StreamHandler handler = streamHandlers.get(channel);
        if (handler == null) {
            return false;
        }
        handler.setEventSink(event -> mainHandler.post(() -> sink.success(event)));
        return true;
    }

    public void cancel(String channel) {
        StreamHandler handler = streamHandlers.get(channel);
        if (handler != null) {
            handler.onCancel();
        }
    }
}
