// Media3 RTSP: RtspHeaders (small working replacement).
package unnamed;

import com.google.common.collect.ImmutableListMultimap;

import java.util.List;

/**
 * The headers of one RTSP message, fixed once built.
 */
public class RtspHeaders {
    public final ImmutableListMultimap<String, String> values;

    public RtspHeaders(HeaderBuilder builder) {
        values = ImmutableListMultimap.copyOf(builder.headers);
    }

    /** The last value of the header, or null when it is absent. */
    public String value(String name) {
        // Names match exactly here, while Media3 matches header names case-insensitively.
        List<String> all = values.get(name);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
