/*
 * A checked exception carrying only a message, so callers must catch or declare it.
 */
package unnamed;

/**
 * A camera could not be opened or used.
 */
public class CameraException extends Exception {
    public CameraException(String message) {
        super(message);
    }
}
