// Media3: the HLS initialization track selection (small working replacement): a fixed list of
// tracks, each of which can be excluded until a time.
package unnamed;

public final class AdaptiveTrackSelection implements TrackSelection {
    public final int type;
    public final TrackGroup group;
    public final int[] tracks;
    /** Per selected track, the elapsed-realtime ms until which it is excluded. */
    public final long[] excludeUntilMs;
    public int selectedIndex;
    public int selectionReason;
    public Object selectionData;

    public AdaptiveTrackSelection(int type, TrackGroup group, int[] tracks) {
        this.type = type;
        this.group = group;
        this.tracks = tracks;
        // Every entry starts at 0, so no track is excluded until the array is written; Media3's
        // selections set it through excludeTrack, which this stub lacks.
        this.excludeUntilMs = new long[tracks.length];
    }

    @Override
    public int length() {
        return tracks.length;
    }

    @Override
    public int getIndexInTrackGroup(int index) {
        return tracks[index];
    }

    @Override
    public int getSelectionReason() {
        return selectionReason;
    }

    @Override
    public Object getSelectionData() {
        return selectionData;
    }

    @Override
    public boolean isTrackExcluded(long nowMs, int index) {
        return excludeUntilMs[index] > nowMs;
    }

    /** The position of format within this selection, or -1. */
    public int indexOf(Format format) {
        for (int index = 0; index < tracks.length; index++) {
            if (group.formats[tracks[index]] == format) {
                return index;
            }
        }
        return -1;
    }
}
