/*
 * Both methods synchronize on the tracker, so reading current and replacing it happen as one step.
 * current is inherited from ExportSessions.
 */
package unnamed;

/**
 * The export job tracker: it accepts updates only for the current job while that job is active.
 */
public final class JobTracker extends ExportSessions {
    public JobTracker(int kind) {
    }

    /** Makes a saved job current again, as PREPARING, so that its saved outcome can be applied. */
    public synchronized void restoreJob(String jobId) {
        current = new ExportJobState(jobId);
    }

    /**
     * Moves the current job to phase at progress (0..1, kept as a whole percent); null, and no
     * change, when jobId is not the current job or that job has ended.
     */
    public synchronized ExportJobState updateJob(String jobId, ExportPhase phase, double progress, String errorCode) {
        ExportJobState state = current;
        // No job, a different id or an ended job all return null and leave current untouched.
        if (state == null || !state.jobId.equals(jobId) || !state.isActive()) {
            return null;
        }
        // Progress is rounded to a whole percent, e.g. 0.456 gives round(45.6) = 46 and 0.994
        // gives 99.
        ExportJobState updated = new ExportJobState(jobId, phase, (int) Math.round(progress * 100.0), errorCode);
        current = updated;
        return updated;
    }
}
