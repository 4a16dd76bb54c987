/*
 * Continuation state for a suspending ControllerStep: on resume it records the result and
 * re-enters the owner's resume, passing itself so the step can continue from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerResumeContinuation extends SuspendContinuation {
    public Object result;
    /**
     * State-machine position for the suspended step; invokeSuspend sets its sign bit before
     * re-entry.
     */
    public int label;
    public final ControllerStep owner;

    public OwnerResumeContinuation(ControllerStep owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
