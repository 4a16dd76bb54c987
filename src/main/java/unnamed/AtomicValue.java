/*
 * A linked node; next is volatile, so a thread walking the list sees links set by another thread.
 */
package unnamed;

/**
 * A waiter in an {@link AtomicHolder}'s list: the thread to wake and the next waiter.
 */
public final class AtomicValue {
    public final Thread thread;
    public volatile AtomicValue next;

    public AtomicValue(Thread thread, AtomicValue next) {
        this.thread = thread;
        this.next = next;
    }
}
