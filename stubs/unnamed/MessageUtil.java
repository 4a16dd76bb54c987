// Media3 RTSP: RtspMessageUtil.serializeRequest (small working replacement).
package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * Turns requests into RTSP text.
 */
public final class MessageUtil {
    /** Method names by number. */
    public static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    private MessageUtil() {
    }

    /** "METHOD uri RTSP/1.0", one "Name: value" line per header value, an empty line, the body. */
    public static RtspMessage serialize(RtspRequest request) {
        ArrayList<String> lines = new ArrayList<>();
        // Method 0 gives an empty method name here, whereas Media3's toMethodString throws
        // IllegalStateException for an unset method.
        lines.add(METHODS[request.method] + " " + request.uri + " RTSP/1.0");
        for (Map.Entry<String, String> header : request.headers.values.entries()) {
            lines.add(header.getKey() + ": " + header.getValue());
        }
        lines.add("");
        lines.add(request.body);
        return new RtspMessage(lines);
    }
}
