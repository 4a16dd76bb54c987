// Media3 RTSP: the parser error an authenticator throws (small working replacement).
package unnamed;

/**
 * An Authorization header that could not be made.
 */
public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
