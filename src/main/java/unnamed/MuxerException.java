/*
 * Checked exception for a failed muxer call that keeps the underlying error as its cause.
 */
package unnamed;

/**
 * A muxer call that failed; the cause is the underlying error.
 */
public class MuxerException extends Exception {
    public MuxerException(String message, Throwable cause) {
        super(message, cause);
    }
}
