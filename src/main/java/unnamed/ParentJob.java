/*
 * Each instance owns a fresh CompletableJob with no parent, for child coroutines to attach to.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/**
 * The root job that the jobs of one camera pipe hang from.
 */
public class ParentJob {
    public final CompletableJob job = JobKt.Job(null);
}
