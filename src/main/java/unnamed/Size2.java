package unnamed;

/**
 * The scale and offset a zoom or slide transition gives an item. Offsets are in half-canvas
 * units, so an offset of 2 moves the item one whole canvas over.
 */
public final class Size2 {
    public static final Size2 IDENTITY = new Size2(1.0F, 0.0F, 0.0F);
    public final float scale;
    public final float offsetX;
    public final float offsetY;

    public Size2(float scale, float offsetX, float offsetY) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
