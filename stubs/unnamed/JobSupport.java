// Stands for kotlinx-coroutines' JobSupport: small working replacement with its own state.
package unnamed;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.ExceptionsKt;

/**
 * A job: active while its state is null, cancelling with a root cause ({@link Finishing}), then
 * completed exceptionally ({@link CompletedExceptionally}). Nodes that run on cancelling hear of the
 * cancellation, the others of the completion, each once.
 */
public class JobSupport {
    public static final AtomicReferenceFieldUpdater<JobSupport, Object> STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "state");
    public volatile Object state;
    public final CopyOnWriteArrayList<CompletionNode> nodes = new CopyOnWriteArrayList<>();

    /** Adds the node; a node added after its moment has passed is told at once. */
    public void attach(CompletionNode node) {
        node.job = this;
        nodes.add(node);
        Object current = state;
        if (current instanceof CompletedExceptionally || (current != null && node.isOnCancelling())) {
            node.handle(causeOf(current));
        }
    }

    /** Starts cancelling with the cause (a plain CancellationException when null); false if not active. */
    public boolean cancel(Throwable cause) {
        // A null cause becomes a plain CancellationException in this stub, where
        // kotlinx-coroutines uses a JobCancellationException that refers to the job.
        return moveTo(null, new Finishing(cause != null ? cause : new CancellationException("Job was cancelled")));
    }

    /** Completes with the (non-null) cause it failed with; false if already completed. */
    public boolean completeExceptionally(Throwable cause) {
        Object current = state;
        return !(current instanceof CompletedExceptionally) && moveTo(current, new CompletedExceptionally(Objects.requireNonNull(cause)));
    }

    private boolean moveTo(Object expected, Object next) {
        if (!STATE_UPDATER.compareAndSet(this, expected, next)) {
            return false;
        }
        for (CompletionNode node : nodes) {
            boolean told = expected != null && node.isOnCancelling();
            if (!told && (next instanceof CompletedExceptionally || node.isOnCancelling())) {
                node.handle(causeOf(next));
            }
        }
        return true;
    }

    private static Throwable causeOf(Object state) {
        return state instanceof Finishing ? ((Finishing) state).getRootCause() : state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : null;
    }

    /** The exception a child sees when this job is cancelled or failed. */
    public Throwable getCancellationException() {
        Object current = state;
        Throwable cause = causeOf(current);
        if (current == null) {
            throw new IllegalStateException("Job is still active: " + this);
        }
        return cause instanceof CancellationException ? cause : ExceptionsKt.CancellationException("Job was cancelled", cause);
    }

    /** A child's failure cancels this job; a child's own cancellation does not. */
    public boolean handleChildCancellation(Throwable cause) {
        if (cause instanceof CancellationException) {
            return true;
        }
        cancel(cause);
        return true;
    }
}
