package unnamed;

/**
 * How often a load is tried, and the strategy that decides the wait between tries.
 */
public class RetryPolicy {
    public Object strategy;
    public int attempts;
}
