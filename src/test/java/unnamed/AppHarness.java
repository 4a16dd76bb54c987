/*
 * Boots MainActivity under Robolectric and drives its engine's BinaryMessenger the way the Dart
 * side would. call sends one method call. It then alternates real sleeps with advancing the main
 * looper until one of the three Result callbacks marks the Reply done, or until 20 seconds of wall
 * time pass. listen subscribes to the video channel's event stream and appends every event it
 * receives to events.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ir.dalnetra.agent.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric and plays the Dart side: calls on channels, waiting for each
 * reply while the main looper runs, and events collected from an event channel.
 */
final class AppHarness {
    /**
     * VIDEO also serves as the prefix of the event channel that listen subscribes to.
     */
    static final String VIDEO = "ir.dalnetra/video_engine";
    static final String STT = "ir.dalnetra/stt";

    /** A reply: its value, or its error code and message, or notImplemented. */
    static final class Reply {
        Object value;
        String code;
        String message;
        boolean notImplemented;
        /**
         * Every callback sets done last, and done is the only field call's loop reads. A Reply
         * returned with done still false means the 20-second wait ran out, and its other fields
         * keep their defaults.
         */
        boolean done;
    }

    /**
     * The activity is set up while the fields initialise, before messenger reads its engine on the
     * next line, so the order of these two fields matters.
     */
    final ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
    final BinaryMessenger messenger = activity.get().engine.messenger;
    final List<Object> events = new ArrayList<>();

    Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        messenger.invokeMethod(channel, method, arguments, new Result() {
            @Override
            public void success(Object result) {
                reply.value = result;
                reply.done = true;
            }

            @Override
            public void error(String code, String message, Object details) {
                reply.code = code;
                reply.message = message;
                reply.done = true;
            }

            @Override
            public void notImplemented() {
                reply.notImplemented = true;
                reply.done = true;
            }
        });
        // The limit is measured on the wall clock, not the looper clock. Each pass sleeps 5 ms and
        // then idles the looper for 5 ms, so the loop makes at most about 4000 passes.
        for (long end = System.currentTimeMillis() + 20_000; !reply.done && System.currentTimeMillis() < end; ) {
            run(5);
        }
        return reply;
    }

    boolean listen() {
        return messenger.listen(VIDEO + "/events", events::add);
    }

    /** Runs the main looper for ms of its clock, sleeping as long so that workers get on. */
    void run(long ms) {
        try {
            // The real sleep lets background threads make progress before the looper's clock
            // moves. idleFor then runs the main-thread tasks that fall due within those ms.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt is turned into an AssertionError, so the test fails instead of going on
            // with a looper that only partly ran.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
