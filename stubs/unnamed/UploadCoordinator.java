// Stands for the telemetry transport's work initializer: small working replacement.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Schedules uploads for the contexts that have stored events, on its executor.
 */
public final class UploadCoordinator {
    public final Object executor;
    public final EventScheduler scheduler;
    public final List<EventContext> storedContexts = new CopyOnWriteArrayList<>();

    public UploadCoordinator(Object executor, EventScheduler scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
