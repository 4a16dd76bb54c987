// Stands for the telemetry transport's TransportFactory: small working replacement.
package unnamed;

import java.util.Set;

/**
 * Sends events to one context through the runtime, in one of the supported encodings.
 */
public final class EventTransport {
    public final Set encodings;
    public final EventContext context;
    public final EventTransportRuntime runtime;

    public EventTransport(Set encodings, EventContext context, EventTransportRuntime runtime) {
        this.encodings = encodings;
        this.context = context;
        this.runtime = runtime;
    }
}
