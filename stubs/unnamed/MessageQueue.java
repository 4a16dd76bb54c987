// Stands for Media3's DefaultAnalyticsCollector: small working replacement.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stamps player events with their time and sends them to the listeners, keeping the last time of
 * each event id. keyHolder and tracker are the one period tracker.
 */
public class MessageQueue {
    public final PeriodTracker tracker = new PeriodTracker();
    public final PeriodTracker keyHolder = tracker;
    public final ListenerSet listeners = new ListenerSet();
    public final Map<Integer, Object> eventTimes = new ConcurrentHashMap<>();

    public Token tokenFor(ThreadKey period) {
        return new Token(period, System.nanoTime() / 1000000L);
    }

    public Token createToken(QueueEntry period) {
        return tokenFor(period);
    }

    /** A token for the period now playing. */
    public Token currentToken() {
        return tokenFor(keyHolder.currentKey);
    }

    public Token defaultToken() {
        return currentToken();
    }

    public void send(Object time, int eventId, EventAction event) {
        eventTimes.put(eventId, time);
        listeners.send(time, event);
    }

    public void dispatch(Token time, int eventId, MessageCallback event) {
        send(time, eventId, event);
    }
}
