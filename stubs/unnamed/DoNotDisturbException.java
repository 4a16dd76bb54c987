// AndroidX CameraPipe: the error for metadata blocked by Do Not Disturb (plain stand-in for the camera device).
package unnamed;

/**
 * Camera metadata could not be read while Do Not Disturb is on.
 */
public class DoNotDisturbException extends RuntimeException {
    public DoNotDisturbException(Throwable cause) {
        super(cause);
    }
}
