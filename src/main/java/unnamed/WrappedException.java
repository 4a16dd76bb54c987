package unnamed;

/**
 * A checked exception that carries a message and a cause.
 */
public final class WrappedException extends Exception {
    /**
     * @param msg the detail message.
     * @param cause the original exception throwable.
     */
    public WrappedException(String msg, Throwable cause) {
        // Both the message and the cause are kept, and getCause returns the cause.
        super(msg, cause);
    }
}
