/*
 * A bound three-argument callable whose receiver is an ExportHolder. Invoking it forwards the
 * second argument and a continuation handle to the holder's listener through
 * EqualityBase.invokeListener, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ErrorHandler extends BoundReference implements TriFunction {
    public ErrorHandler(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int xrefIndex) {
        super(arity, receiver, owner, name, signature, flags, xrefIndex);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Throwable p1Throwable = (Throwable) p1;
        ContinuationHandle p3Continuation = (ContinuationHandle) p3;
        ExportHolder receiver = (ExportHolder) this.receiver;
        ExportListener listener = receiver.listener;
        // A null listener fails here before dispatch.
        listener.getClass();
        EqualityBase.invokeListener(listener, p2, p3Continuation);
        return Unit.INSTANCE;
    }
}
