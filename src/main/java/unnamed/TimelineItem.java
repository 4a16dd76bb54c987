/*
 * Immutable value for one clip on a lane. endUs derives its end, and equals and hashCode compare
 * all six fields, so two items with the same id but a different span or transitions count as
 * different. toString lists every field for logs.
 */
package unnamed;

import java.util.Objects;

/**
 * One clip placed on a plan lane: its id, its span in µs, the transitions at its two ends (null
 * for none) and the clip it shows, whose fades, animations and tracks apply to it.
 */
public final class TimelineItem {
    public final int id;
    public final long startUs;
    public final long durationUs;
    public final Transition transitionIn;
    public final Transition transitionOut;
    public final ClipSpec animation;

    public TimelineItem(int id, long startUs, long durationUs, Transition transitionIn, Transition transitionOut, ClipSpec animation) {
        this.id = id;
        this.startUs = startUs;
        this.durationUs = durationUs;
        this.transitionIn = transitionIn;
        this.transitionOut = transitionOut;
        this.animation = animation;
    }

    /**
     * Start plus duration: start 2,000,000 and duration 500,000 give 2,500,000 µs.
     */
    public long endUs() {
        return startUs + durationUs;
    }

    @Override
    public boolean equals(Object other) {
        // null and objects of any other type are never equal.
        if (!(other instanceof TimelineItem)) {
            return false;
        }
        TimelineItem item = (TimelineItem) other;
        // Objects.equals lets a missing (null) transition match another null and compares present
        // ones with Transition.equals.
        return id == item.id && startUs == item.startUs && durationUs == item.durationUs
                && Objects.equals(transitionIn, item.transitionIn) && Objects.equals(transitionOut, item.transitionOut)
                && Objects.equals(animation, item.animation);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields equals compares, so equal items always hash alike and can key
        // maps and sets.
        return Objects.hash(id, startUs, durationUs, transitionIn, transitionOut, animation);
    }

    @Override
    public String toString() {
        return "TimelineItem(id=" + id + ", startUs=" + startUs + ", durationUs=" + durationUs + ", transitionIn="
                + transitionIn + ", transitionOut=" + transitionOut + ", animation=" + animation + ")";
    }
}
