/*
 * A handler bound to one job: job names that job, isOnCancelling picks the moment it fires, and
 * handle receives the cause.
 */
package unnamed;

/**
 * A handler attached to a job with {@link JobSupport#attach}; it is told the job's cause once.
 */
public abstract class CompletionNode {
    public JobSupport job;

    public JobSupport getJob() {
        return job;
    }

    /** True to run when the job starts cancelling, false to run when it completes. */
    public abstract boolean isOnCancelling();

    public abstract void handle(Throwable cause);
}
