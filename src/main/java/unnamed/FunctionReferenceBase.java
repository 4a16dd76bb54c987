/*
 * Passes all five constructor values straight to FunctionReferenceImpl, so a subclass only
 * supplies the referenced function's arity, owner, name, signature and flags.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * An unbound Kotlin function reference (Kotlin's FunctionReferenceImpl holds its name and arity).
 */
public abstract class FunctionReferenceBase extends FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
