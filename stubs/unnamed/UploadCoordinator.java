// Stands for the telemetry transport's work initializer: small working replacement.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Schedules uploads for the contexts that have stored events, on its executor.
 */
public final class UploadCoordinator {
    public final Executor executor;
    public final EventScheduler scheduler;
    public final List<EventContext> storedContexts = new CopyOnWriteArrayList<>();

    public UploadCoordinator(Executor executor, EventScheduler scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
