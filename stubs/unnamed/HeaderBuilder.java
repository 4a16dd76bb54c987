// Media3 RTSP: RtspHeaders.Builder (small working replacement).
package unnamed;

import com.google.common.collect.LinkedListMultimap;

/**
 * Collects a request's headers in order; it starts with CSeq, User-Agent and, when there is a
 * session, Session.
 */
public class HeaderBuilder {
    public final LinkedListMultimap<String, String> headers = LinkedListMultimap.create();

    public HeaderBuilder(int cseq, String userAgent, String sessionId) {
        add("CSeq", String.valueOf(cseq));
        add("User-Agent", userAgent);
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public HeaderBuilder add(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
