/*
 * A continuation that waits on a job and, when asked why it was cancelled, reports the awaited
 * job's failure rather than only the parent's.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends CancellableTask {
    public final JobSupport job;

    public AwaitContinuation(Continuation continuation, JobSupport job) {
        super(1, continuation);
        this.job = job;
    }

    @Override
    public final Throwable getContinuationCancellationCause(JobSupport parent) {
        // The awaited job's state is read once, so both checks below see the same snapshot.
        Object state = JobSupport.STATE_UPDATER.get(job);
        // A finishing job reports its root cause if it already has one
        if (state instanceof Finishing) {
            Throwable rootCause = ((Finishing) state).getRootCause();
            // A Finishing state with no root cause yet falls through to the checks below.
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (state instanceof CompletedExceptionally) {
            return ((CompletedExceptionally) state).cause;
        }
        // This is the fallback when the awaited job has no failure recorded.
        return parent.getCancellationException();
    }

    @Override
    protected final String nameString() {
        return "AwaitContinuation";
    }
}
