// Stands for Media3's ListenerSet: small working replacement.
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The analytics listeners; once released it drops them and sends nothing more.
 */
public final class ListenerSet {
    public final CopyOnWriteArraySet<AnalyticsListener> listeners = new CopyOnWriteArraySet<>();
    public volatile boolean released;

    public void add(AnalyticsListener listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    public void send(Object time, EventAction event) {
        for (AnalyticsListener listener : listeners) {
            if (!released) {
                event.deliver(listener, time);
            }
        }
    }

    public void release() {
        released = true;
        listeners.clear();
    }
}
