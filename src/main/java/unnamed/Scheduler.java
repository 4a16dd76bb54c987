package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;

/**
 * Schedules a block and returns its future, through which it can be cancelled.
 */
public interface Scheduler {
    ScheduledFuture schedule(ScheduledBlock block);

    /**
     * Waits until the blocks scheduled before have run (on a scheduler that runs them in order),
     * by scheduling a no-op block behind them and waiting for it.
     */
    static void flush(Scheduler scheduler) {
        try {
            scheduler.schedule(() -> { }).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
