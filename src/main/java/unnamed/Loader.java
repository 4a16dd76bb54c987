/*
 * cancelled is volatile, so a cancel set on one thread is seen by another.
 */
package unnamed;

/**
 * A load that settles (finishes its waiters) once done or cancelled.
 */
public abstract class Loader {
    public volatile boolean cancelled;

    public abstract void settle();
}
