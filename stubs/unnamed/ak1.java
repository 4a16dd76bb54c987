// Stands for a kotlinx-coroutines job (R8 name ak1): small working replacement with its own state.
package unnamed;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.ExceptionsKt;

/**
 * A job: active while its state is null, cancelling with a root cause ({@link vj1}), then completed
 * exceptionally ({@link o30}). Nodes that run on cancelling hear of the cancellation, the others of
 * the completion, each once.
 */
public class ak1 {
    public static final AtomicReferenceFieldUpdater<ak1, Object> u =
            AtomicReferenceFieldUpdater.newUpdater(ak1.class, Object.class, "state");
    public volatile Object state;
    public final CopyOnWriteArrayList<CompletionNode> nodes = new CopyOnWriteArrayList<>();

    /** Adds the node; a node added after its moment has passed is told at once. */
    public void attach(CompletionNode node) {
        node.job = this;
        nodes.add(node);
        Object current = state;
        if (current instanceof o30 || (current != null && node.isOnCancelling())) {
            node.handle(causeOf(current));
        }
    }

    /** Starts cancelling with the cause (a plain CancellationException when null); false if not active. */
    public boolean cancel(Throwable cause) {
        return moveTo(null, new vj1(cause != null ? cause : new CancellationException("Job was cancelled")));
    }

    /** Completes with the (non-null) cause it failed with; false if already completed. */
    public boolean completeExceptionally(Throwable cause) {
        Object current = state;
        return !(current instanceof o30) && moveTo(current, new o30(Objects.requireNonNull(cause)));
    }

    private boolean moveTo(Object expected, Object next) {
        if (!u.compareAndSet(this, expected, next)) {
            return false;
        }
        for (CompletionNode node : nodes) {
            boolean told = expected != null && node.isOnCancelling();
            if (!told && (next instanceof o30 || node.isOnCancelling())) {
                node.handle(causeOf(next));
            }
        }
        return true;
    }

    private static Throwable causeOf(Object state) {
        return state instanceof vj1 ? ((vj1) state).b() : state instanceof o30 ? ((o30) state).a : null;
    }

    /** The exception a child sees when this job is cancelled or failed. */
    public Throwable t() {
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
