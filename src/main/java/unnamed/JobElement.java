/*
 * JobKt.Job(parent) makes a child CompletableJob that its holder must complete or cancel, and the
 * parent cannot finish while this child is active.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/**
 * A job that is a child of the parent job, so cancelling the parent cancels it.
 */
public class JobElement {
    public final CompletableJob job;

    public JobElement(ParentJob parent) {
        job = JobKt.Job(parent.job);
    }
}
