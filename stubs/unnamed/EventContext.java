// Stands for the telemetry transport's TransportContext: small working replacement.
package unnamed;

/**
 * Where events go: the backend's name and its extras bytes.
 */
public final class EventContext {
    public final String backendName;
    public final byte[] extras;

    public EventContext(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }

    public static EventContextBuilder builder() {
        return new EventContextBuilder();
    }
}
