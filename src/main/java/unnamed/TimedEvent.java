/*
 * Immutable holder of one timestamp in microseconds, the field the comparator reads.
 */
package unnamed;

/**
 * An event that MultiComparator orders by time (any kind past 19).
 */
public final class TimedEvent {
    public final long timeUs;

    public TimedEvent(long timeUs) {
        this.timeUs = timeUs;
    }
}
