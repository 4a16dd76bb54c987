/*
 * Holds one fixed runnable; the class is not final and can be extended.
 */
package unnamed;

/**
 * One unit of work for a TaskRunner.
 */
public class QueuedTask {
    public final Runnable runnable;

    public QueuedTask(Runnable runnable) {
        this.runnable = runnable;
    }
}
