// Media3 media item with its clipping range (stand-in for MediaItem + ClippingConfiguration): a
// small working replacement. Times are in microseconds; positionUs is where the clip starts on
// its lane.
package unnamed;

public final class MediaClip {
    public final String path;
    public final long startUs;
    public final long endUs;
    public final long positionUs;

    public MediaClip(String path, long startUs, long endUs, long positionUs) {
        this.path = path;
        this.startUs = startUs;
        this.endUs = endUs;
        this.positionUs = positionUs;
    }
}
