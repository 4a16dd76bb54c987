/*
 * Checked exception that keeps both a message and the underlying cause.
 */
package unnamed;

/**
 * Checked failure of a task's work.
 */
public class TaskException extends Exception {
    public TaskException(String message, Throwable cause) {
        super(message, cause);
    }
}
