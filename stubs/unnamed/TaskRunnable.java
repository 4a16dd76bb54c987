// Stands for the telemetry transport's runnables (R8-merged, int kind): small working replacement.
package unnamed;

/**
 * Kind 9: schedules the first upload attempt of every stored context of an UploadCoordinator.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 9) {
            throw new IllegalStateException("Unknown task kind " + kind);
        }
        UploadCoordinator uploader = (UploadCoordinator) target;
        for (EventContext context : uploader.storedContexts) {
            uploader.scheduler.schedule(context, 1);
        }
    }
}
