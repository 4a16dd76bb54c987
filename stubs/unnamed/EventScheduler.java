// Stands for the telemetry transport's upload scheduler: plain stand-in (keeps due times, starts no platform job).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Schedules the upload of a context's events: attempt n is due n upload delays from now.
 */
public final class EventScheduler {
    public final RuntimeConfig config;
    public final Map<EventContext, Long> dueTimes = new ConcurrentHashMap<>();

    public EventScheduler(RuntimeConfig config) {
        this.config = config;
    }

    public void schedule(EventContext context, int attempt) {
        dueTimes.put(context, System.currentTimeMillis() + config.uploadDelayMs * attempt);
    }
}
