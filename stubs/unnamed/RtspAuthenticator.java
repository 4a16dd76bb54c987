// Media3 RTSP: RtspAuthenticationInfo, Basic scheme only (small working replacement).
package unnamed;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Answers the server's authentication challenge with an Authorization header value.
 */
public class RtspAuthenticator {
    /** The challenge's scheme, such as "Basic". */
    public final String scheme;

    public RtspAuthenticator(String scheme) {
        this.scheme = scheme;
    }

    /** "Basic " and the Base64 of credentials; any other scheme throws AuthException. */
    public String header(String credentials, Uri uri, int method) throws AuthException {
        // Unlike Media3, Digest is refused here, so uri and method go unused.
        if (!"Basic".equalsIgnoreCase(scheme)) {
            throw new AuthException("Unsupported authentication scheme: " + scheme);
        }
        return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
    }
}
