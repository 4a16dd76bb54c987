/*
 * start declares MuxerException, so a failed start reaches its caller as a checked exception.
 */
package unnamed;

/**
 * Runs queued tasks one at a time on its own thread between start() and release().
 */
public interface TaskRunner {
    void start() throws MuxerException;

    void release();

    void postRunnable(QueuedTask task);
}
