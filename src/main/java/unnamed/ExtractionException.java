/*
 * A checked exception carrying a message and its underlying cause.
 */
package unnamed;

/**
 * Thrown by a frame-extraction listener to stop the run.
 */
public final class ExtractionException extends Exception {
    public ExtractionException(String message, Throwable cause) {
        super(message, cause);
    }
}
