// Stands for the telemetry transport's CCT destination: small working replacement.
package unnamed;

import java.util.Set;

/**
 * The "cct" backend: its endpoint name and its extras (e.g. an API key, may be null).
 */
public final class EventDestination {
    public static final Set<PayloadEncoding> SUPPORTED_ENCODINGS =
            Set.of(new PayloadEncoding("proto"), new PayloadEncoding("json"));
    public final String name;
    public final String extras;

    public EventDestination(String name, String extras) {
        this.name = name;
        this.extras = extras;
    }
}
