/*
 * Holds a volatile done flag, seen by every thread, beside the abstract finish step.
 */
package unnamed;

/**
 * A task whose finish step runs once it is done.
 */
public abstract class CompletionTask {
    public volatile boolean done;

    public abstract void finish();
}
