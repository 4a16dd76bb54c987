package unnamed;

/**
 * A block of work a {@link Scheduler} runs.
 */
public interface ScheduledBlock extends Runnable {
    @Override
    void run();
}
