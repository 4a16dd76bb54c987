/*
 * Abstract base for Kotlin function references; it passes arity, owner class, name, signature and
 * flags straight to FunctionReferenceImpl.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Kotlin function reference to a member of owner (Kotlin's FunctionReferenceImpl). */
public abstract class MemberReference extends FunctionReferenceImpl {
    public MemberReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
