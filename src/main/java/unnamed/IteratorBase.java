/*
 * Subclasses supply hasNext and next, and remove is inherited from UnmodifiableIterator, so every
 * subclass is read-only.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

/**
 * Base of the read-only iterators (Guava's UnmodifiableIterator: remove() throws). kind is the
 * subclass tag its constructor passes.
 */
public abstract class IteratorBase extends UnmodifiableIterator {
    public final int kind;

    public IteratorBase(int kind) {
        this.kind = kind;
    }
}
