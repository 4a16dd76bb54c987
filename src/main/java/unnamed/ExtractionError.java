/*
 * Pairs a numeric code with a message describing one frame-extraction failure.
 */
package unnamed;

/**
 * A failure reported during a frame-extraction run.
 */
public final class ExtractionError {
    public final int code;
    public final String message;

    public ExtractionError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
