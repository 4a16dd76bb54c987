package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A cancellable continuation (kotlinx's CancellableContinuationImpl does the resuming); r names the
 * cause it is cancelled with when its parent job cancels, z its name in toString.
 */
public abstract class CancellableTask extends CancellableContinuationImpl<Object> {
    public CancellableTask(int resumeMode, Continuation continuation) {
        super(continuation, resumeMode);
    }

    /** The cause to cancel with when the parent cancels: by default the parent's own exception. */
    public Throwable r(ak1 parent) {
        return parent.t();
    }

    public String z() {
        return "CancellableContinuation";
    }

    @Override
    protected String nameString() {
        return z();
    }

    /** Cancels this continuation because its parent job cancels; the delegate resumes with r(job). */
    public void cancelFromParent(ak1 job) {
        cancel(r(job));
    }
}
