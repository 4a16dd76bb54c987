/*
 * A single volatile field, the first node of a list of AtomicValue waiters.
 */
package unnamed;

/**
 * Holds the head of a list of waiters; it is swapped with {@link CasUtil#compareAndSetRetry}.
 */
public class AtomicHolder {
    public volatile AtomicValue head;
}
