// Stands for the telemetry transport's TransportContext builder: small working replacement.
package unnamed;

/**
 * Builds an {@link EventContext}; the backend name is required.
 */
public final class EventContextBuilder {
    public String backendName;
    public byte[] extras;

    public EventContext build() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new EventContext(backendName, extras);
    }
}
