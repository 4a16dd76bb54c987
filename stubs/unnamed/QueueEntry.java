// Stands for Media3's MediaPeriodId (second R8 name): small working replacement.
package unnamed;

/**
 * A media period in the period queue; the same thing as {@link ThreadKey}.
 */
public final class QueueEntry extends ThreadKey {
    public QueueEntry(String id) {
        super(id);
    }
}
