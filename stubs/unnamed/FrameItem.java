// media3's FrameInfo (stand-in): the size of the frames a stream brings. Small working replacement.
package unnamed;

public final class FrameItem {
    public final PixelSize size;

    public FrameItem(PixelSize size) {
        this.size = size;
    }
}
