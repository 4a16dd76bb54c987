package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs its tasks one at a time, in order, on the given executor.
 */
public final class SingleFileExecutor implements Executor {
    public final Executor executor;
    public final ConcurrentLinkedQueue tasks = new ConcurrentLinkedQueue();
    public final AtomicBoolean running = new AtomicBoolean();

    public SingleFileExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
        executor.execute(new SwitchTask(16, this));
    }
}
