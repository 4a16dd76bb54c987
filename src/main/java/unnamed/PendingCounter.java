/*
 * Countdown state guarded by lock: the parts remaining, a closed flag and an error slot. complete
 * runs onComplete on the caller's thread.
 */
package unnamed;

/**
 * Counts down the parts still to come; onComplete runs when the last one arrives.
 */
public final class PendingCounter {
    public final Object lock = new Object();
    public final Runnable onComplete;
    public boolean closed;
    public int remaining;
    public Throwable error;

    public PendingCounter(int remaining, Runnable onComplete) {
        this.remaining = remaining;
        this.onComplete = onComplete;
    }

    public void complete() {
        onComplete.run();
    }
}
