/*
 * The holder is volatile, so a change to pending is seen by every thread.
 */
package unnamed;

/**
 * Holds a runnable that is to run once.
 */
public final class OneShotRunner {
    public volatile Runnable pending;

    public OneShotRunner(Runnable pending) {
        this.pending = pending;
    }
}
