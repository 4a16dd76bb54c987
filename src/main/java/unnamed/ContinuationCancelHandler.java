/*
 * A completion node holding a cancellable task. When the job reports cancellation, the task is
 * cancelled from its parent job, and child cancellations are passed to the job.
 */
package unnamed;

public final class ContinuationCancelHandler extends CompletionNode implements ChildCancelHandle {
    public final CancellableTask continuation;

    public ContinuationCancelHandler(CancellableTask continuation) {
        this.continuation = continuation;
    }

    @Override
    public boolean isOnCancelling() {
        return true;
    }

    @Override
    public boolean childCancelled(Throwable e) {
        return getJob().handleChildCancellation(e);
    }

    @Override
    public void handle(Throwable e) {
        continuation.cancelFromParent(getJob());
    }
}
