/*
 * Builds contexts without changing them: plus leaves this object alone and wraps context.plus in a
 * new JobContext. of turns each wrapper type (JobContext, CoroutineLabel, JobElement) into the
 * context element it holds, so any of them can be added.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context being put together from jobs, dispatchers and labels.
 */
public class JobContext {
    public final CoroutineContext context;

    public JobContext(CoroutineContext context) {
        this.context = context;
    }

    public JobContext plus(Object element) {
        return new JobContext(context.plus(of(element)));
    }

    /** The kotlinx context element stands for: a JobContext, label or job element, or itself. */
    public static CoroutineContext of(Object element) {
        if (element instanceof JobContext) {
            return ((JobContext) element).context;
        }
        if (element instanceof CoroutineLabel) {
            return ((CoroutineLabel) element).name;
        }
        if (element instanceof JobElement) {
            return ((JobElement) element).job;
        }
        // Anything else must already be a CoroutineContext, or this cast throws
        // ClassCastException.
        return (CoroutineContext) element;
    }
}
