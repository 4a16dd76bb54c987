/*
 * Immutable wrapper around one runnable, so it can wait in a queue.
 */
package unnamed;

/**
 * An operation waiting in {@link PendingOps}.
 */
public final class QueuedOp {
    public final Runnable action;

    public QueuedOp(Runnable action) {
        this.action = action;
    }
}
