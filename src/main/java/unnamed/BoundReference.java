/*
 * Adds a final slot number to Kotlin's FunctionReferenceImpl; arity, receiver, owner, name,
 * signature and flags are passed through unchanged for subclasses to read.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A Kotlin function reference bound to receiver (Kotlin's FunctionReferenceImpl keeps it);
 * index is the reference's slot among its owner's references.
 */
public abstract class BoundReference extends FunctionReferenceImpl {
    public final int index;

    public BoundReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int index) {
        super(arity, receiver, owner, name, signature, flags);
        this.index = index;
    }
}
