package unnamed;

/**
 * An update that runs when its time comes.
 */
public interface ScheduledUpdate {
    void perform();
}
