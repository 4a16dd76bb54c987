package unnamed;

/**
 * Link through which a child reports its cancellation to the parent job.
 */
public interface ChildCancelHandle {
    /** Returns true when the parent has handled the child's cause. */
    boolean childCancelled(Throwable cause);
}
