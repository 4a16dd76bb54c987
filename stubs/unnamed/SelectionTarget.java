// media3's TrackGroup as a selection override sees it (stand-in): the id of the type of its tracks.
// Small working replacement.
package unnamed;

public final class SelectionTarget {
    public final int id;

    public SelectionTarget(int id) {
        this.id = id;
    }
}
