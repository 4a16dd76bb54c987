// Media3 RTSP: RtspRequest (small working replacement).
package unnamed;

import android.net.Uri;

/**
 * One RTSP request. method is one of MessageUtil's method numbers (OPTIONS is 4).
 */
public class RtspRequest {
    public final Uri uri;
    public final int method;
    public final RtspHeaders headers;
    public final String body;

    public RtspRequest(Uri uri, int method, RtspHeaders headers, String body) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
