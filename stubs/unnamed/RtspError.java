// Media3 RTSP: RtspMediaSource.RtspPlaybackException (small working replacement).
package unnamed;

/**
 * An error that fails an RTSP session.
 */
public class RtspError extends Exception {
    public RtspError(Throwable cause) {
        super(cause);
    }
}
