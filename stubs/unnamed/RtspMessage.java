// Media3 RTSP: a serialized message as its lines (small working replacement).
package unnamed;

import java.util.List;

/**
 * The lines of one RTSP message; as text they are joined with CRLF.
 */
public class RtspMessage {
    public final List<String> lines;

    public RtspMessage(List<String> lines) {
        this.lines = lines;
    }

    @Override
    public String toString() {
        return String.join("\r\n", lines);
    }
}
