// Media3: TrackGroup (small working replacement): formats of one kind of content.
package unnamed;

public final class TrackGroup {
    public final String id;
    public final Format[] formats;

    public TrackGroup(String id, Format[] formats) {
        this.id = id;
        this.formats = formats;
    }

    /** The index of this very format object, or -1. */
    public int indexOf(Format format) {
        for (int index = 0; index < formats.length; index++) {
            if (formats[index] == format) {
                return index;
            }
        }
        return -1;
    }
}
