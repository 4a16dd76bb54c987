/*
 * Adapts kotlinx's CancellableContinuationImpl: cancelFromParent asks
 * getContinuationCancellationCause for a cause and cancels with it, so a subclass changes that
 * cause by overriding one method.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A cancellable continuation (kotlinx's CancellableContinuationImpl does the resuming and names it
 * in toString); getContinuationCancellationCause names the cause it is cancelled with when its
 * parent job cancels.
 */
public abstract class CancellableTask extends CancellableContinuationImpl<Object> {
    public CancellableTask(int resumeMode, Continuation continuation) {
        // The superclass takes the delegate first and the mode second, so the arguments are
        // swapped here.
        super(continuation, resumeMode);
    }

    /** The cause to cancel with when the parent cancels: by default the parent's own exception. */
    public Throwable getContinuationCancellationCause(JobSupport parent) {
        return parent.getCancellationException();
    }

    /**
     * Cancels this continuation because its parent job cancels; the delegate resumes with
     * getContinuationCancellationCause(job).
     */
    public void cancelFromParent(JobSupport job) {
        cancel(getContinuationCancellationCause(job));
    }
}
