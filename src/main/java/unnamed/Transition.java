/*
 * Immutable window on an item: endUs and pivotUs derive its end and middle, and equals and
 * hashCode compare the type and both times, so windows built separately can still match.
 */
package unnamed;

import java.util.Objects;

/**
 * A transition window on an item: its type (see TransitionTypes) and its span in µs.
 */
public final class Transition {
    public final String type;
    public final long startUs;
    public final long durationUs;

    public Transition(String type, long startUs, long durationUs) {
        this.type = type;
        this.startUs = startUs;
        this.durationUs = durationUs;
    }

    public long endUs() {
        return startUs + durationUs;
    }

    /** Middle of the window, where a dip to black or white is deepest. */
    public long pivotUs() {
        // Halving truncates: start 1,000,000 and duration 500,001 give 1,250,000.
        return startUs + durationUs / 2;
    }

    @Override
    public boolean equals(Object other) {
        // The type is compared by string content, not by identity.
        return other instanceof Transition && type.equals(((Transition) other).type)
                && startUs == ((Transition) other).startUs && durationUs == ((Transition) other).durationUs;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, startUs, durationUs);
    }

    @Override
    public String toString() {
        return "Transition(type=" + type + ", startUs=" + startUs + ", durationUs=" + durationUs + ")";
    }
}
