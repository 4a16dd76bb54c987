/*
 * remove only forwards to Subscription.cancel, so the two calls stop updates in the same way.
 */
package unnamed;

/**
 * What ExportManager.addListener returns: removing it stops the listener's updates.
 */
public final class ListenerHandle extends Subscription {
    public ListenerHandle(int kind, ExportListener listener) {
        super(kind, listener);
    }

    public void remove() {
        cancel();
    }
}
