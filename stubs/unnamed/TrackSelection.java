// Media3: ExoTrackSelection (small working replacement): tracks chosen from a TrackGroup.
package unnamed;

public interface TrackSelection {
    int length();

    /** The group index of the selection's index-th track. */
    int getIndexInTrackGroup(int index);

    int getSelectionReason();

    Object getSelectionData();

    /** Whether the selection's index-th track is excluded at nowMs. */
    boolean isTrackExcluded(long nowMs, int index);
}
