// Media3: DefaultTrackSelector's OtherTrackScore (small working replacement): a track's place in order.
package unnamed;

public final class TrackOption {
    public final int order;

    public TrackOption(int order) {
        this.order = order;
    }
}
