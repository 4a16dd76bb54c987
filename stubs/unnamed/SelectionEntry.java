// media3's TrackSelectionOverride (stand-in): a choice made in one target. Small working
// replacement.
package unnamed;

public final class SelectionEntry {
    public final SelectionTarget target;

    public SelectionEntry(SelectionTarget target) {
        this.target = target;
    }
}
