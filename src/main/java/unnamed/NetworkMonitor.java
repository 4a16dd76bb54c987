/*
 * Pairs the listener to notify with a SystemServices object; both are fixed at construction.
 */
package unnamed;

/**
 * Tells its listener the state of the active network.
 */
public final class NetworkMonitor {
    public final NetworkListener listener;
    public final SystemServices services;

    public NetworkMonitor(NetworkListener listener, SystemServices services) {
        this.listener = listener;
        this.services = services;
    }
}
