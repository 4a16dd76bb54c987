/*
 * Lets only one export begin at a time by swapping in a fresh state under the object's lock.
 */
package unnamed;

/**
 * Holds the current export job's state; only one job may be active at a time.
 */
public class ExportSessions {
    /** The current ExportJobState, or null before the first job. */
    public volatile ExportJobState current;

    /** Makes jobId the current job in PREPARING; false while another job is active. */
    public synchronized boolean begin(String jobId) {
        ExportJobState state = current;
        // The method is synchronized, so two callers can't both pass this check; a null or
        // inactive state is replaced.
        if (state != null && state.isActive()) {
            return false;
        }
        current = new ExportJobState(jobId);
        return true;
    }
}
