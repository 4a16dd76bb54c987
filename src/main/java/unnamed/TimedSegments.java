/*
 * Holds an unmodifiable copy of a segment list, with an offset, a length and a derived end.
 */
package unnamed;

import java.util.List;

public final class TimedSegments {
    public final FrozenList segments;
    public final long offsetUs;
    public final long lengthUs;
    public final long endUs;

    public TimedSegments(long offsetUs, long lengthUs, List list) {
        this.segments = FrozenList.copyOf(list);
        this.offsetUs = offsetUs;
        this.lengthUs = lengthUs;
        // The end is offset plus length, 1000 + 500 giving 1500, unless either equals
        // -9223372036854775807, in which case the end takes that value.
        this.endUs = (offsetUs == -9223372036854775807L || lengthUs == -9223372036854775807L) ? -9223372036854775807L : lengthUs + offsetUs;
    }
}
