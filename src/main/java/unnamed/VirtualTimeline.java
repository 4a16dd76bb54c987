package unnamed;

import java.util.UUID;

public final class VirtualTimeline extends OffsetTimeline {
    public int offset;
    public final String virtualId;

    public VirtualTimeline(SourceTimeline source) {
        super(source);
        // The random UUID makes each wrapper's id distinct, even for the same source.
        this.virtualId = "virtual-" + source.getId() + "-" + UUID.randomUUID();
    }

    @Override public final String getId() {
        return virtualId;
    }

    @Override
    public final int mapTime(int input) {
        return Ints.nonNegative(source.mapTime(input) - offset);
    }

    @Override
    public final int getStartTime() {
        // The start is source time 0 mapped through the offset shift.
        return mapTime(0);
    }
}
