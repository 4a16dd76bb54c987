/*
 * Subclasses supply invokeSuspend, which ContinuationImpl calls each time the coroutine resumes,
 * passing in the value or failure it resumed with.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of a compiled suspend function's state machine (Kotlin's ContinuationImpl resumes it and
 * hands its result on to the caller's continuation).
 */
public abstract class SuspendContinuation extends ContinuationImpl {
    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
