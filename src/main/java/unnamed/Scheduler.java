package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * Schedules a block and returns its future, through which it can be cancelled.
 */
public interface Scheduler {
    ScheduledFuture schedule(ScheduledBlock block);
}
