/*
 * Sends renderer enable and disable events and the release event through dispatch tasks to a
 * recording listener. The tests share one queue, player and counters; the instance initializer
 * registers Recorder and sets the playing and reading entries that events are stamped with, and
 * Recorder logs the track type, the period id and whether the counters passed are the test's own.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DispatchEventsTest {
    final List<String> heard = new ArrayList<>();
    final MessageQueue queue = new MessageQueue();
    final PlayerCore player = new PlayerCore(null, queue);
    final TaskContext context = new TaskContext(new Session(player, null));
    final DecoderCounters counters = new DecoderCounters();

    final class Recorder implements AnalyticsListener {
        @Override
        public void onRendererEnabled(Token time, int trackType, DecoderCounters c) {
            heard.add("on " + trackType + " " + time.period.id + (c == counters));
        }

        @Override
        public void onRendererDisabled(Token time, int trackType, DecoderCounters c) {
            heard.add("off " + trackType + " " + time.period.id + (c == counters));
        }

        @Override
        public void onPlayerReleased(Object time) {
            heard.add("released");
        }
    }

    {
        queue.listeners.add(new Recorder());
        queue.keyHolder.currentKey = new QueueEntry("playing");
        queue.tracker.readingEntry = new QueueEntry("reading");
    }

    @Test
    public void audioEventsReachTheListeners() {
        new DispatchRunnable(context, counters, 1).run();
        // Flag 1 sends the enable event and 0 the disable event, both stamped with the playing
        // entry.
        new DispatchRunnable(context, counters, 0).run();
        assertEquals(List.of("on 1 playingtrue", "off 1 playingtrue"), heard);
        assertEquals("playing", ((Token) queue.eventTimes.get(1013)).period.id);
    }

    @Test
    public void videoDisableClearsThePendingFormatAfterSending() {
        player.pending = "format";
        new DispatchTask(context, counters, 0).run();
        assertEquals("format", player.pending);
        // Here the disable is stamped with the reading entry instead, and pending is cleared only
        // at this step.
        new DispatchTask(context, counters, 1).run();
        assertEquals(List.of("on 2 playingtrue", "off 2 readingtrue"), heard);
        assertNull(player.pending);
    }

    @Test
    public void releaseIsSentBeforeTheListenersAreDropped() {
        EventRelay relay = new EventRelay();
        relay.listeners.add(new Recorder());
        new SwitchTask(18, relay).run();
        assertNotNull(relay.eventTimes.get(1028));
        // The relay has already released and dropped its listeners, so this enable reaches nobody
        // and only "released" is heard.
        new DispatchRunnable(new TaskContext(new Session(new PlayerCore(null, relay), null)), counters, 1).run();
        assertEquals(List.of("released"), heard);
    }
}
