/*
 * Immutable holder that pairs a Config with a Listener.
 */
package unnamed;

public final class ServiceRequestPair {
    public final Config config;
    public final Listener listener;

    public ServiceRequestPair(Config config, Listener listener) {
        this.config = config;
        this.listener = listener;
    }
}
