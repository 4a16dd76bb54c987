/*
 * Pairs a thread with the list of signals posted for it; post inserts while holding this object's
 * lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A worker thread's queue of signals.
 */
public final class WorkerLoop {
    public final Thread thread;
    public final List<Signal> signals = new ArrayList<>();

    public WorkerLoop(Thread thread) {
        this.thread = thread;
    }

    /** Puts the signal at index, or at the end when index is negative. */
    public synchronized void post(int index, Signal signal) {
        // A non-negative index must not exceed the list size, or ArrayList throws
        // IndexOutOfBoundsException; index 0 puts the signal in front.
        signals.add(index < 0 ? signals.size() : index, signal);
    }
}
