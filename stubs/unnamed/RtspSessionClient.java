// Media3 RTSP: RtspClient, the state a request sender reads (small working replacement).
package unnamed;

import android.util.SparseArray;

/**
 * One RTSP session: who we are, how we authenticate, the requests awaiting a response (by CSeq)
 * and the first error that failed the session.
 */
public class RtspSessionClient {
    public final String userAgent;
    public final RtspSender sender;
    public final SparseArray pendingRequests = new SparseArray();
    public RtspAuthenticator authenticator;
    /** "user:password", from the URI's user info. */
    public String credentials;
    public String sessionId;
    public RtspError error;

    public RtspSessionClient(String userAgent, RtspSender sender) {
        this.userAgent = userAgent;
        this.sender = sender;
    }

    /** Fails the session with error; a later error does not replace the first. */
    public static void fail(RtspSessionClient client, RtspError error) {
        if (client.error == null) {
            client.error = error;
        }
    }
}
