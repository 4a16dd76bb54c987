/*
 * Immutable scale-and-offset triple; IDENTITY is the value for an item with no zoom or slide in
 * effect.
 */
package unnamed;

/**
 * The scale and offset a zoom or slide transition gives an item. Offsets are in half-canvas
 * units, so an offset of 2 moves the item one whole canvas over.
 */
public final class TransitionTransform {
    /**
     * Scale 1 and zero offsets leave the item exactly where it is and at its own size.
     */
    public static final TransitionTransform IDENTITY = new TransitionTransform(1.0F, 0.0F, 0.0F);
    public final float scale;
    public final float offsetX;
    public final float offsetY;

    public TransitionTransform(float scale, float offsetX, float offsetY) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
