/*
 * Holds one set of resolved colour adjustment amounts as immutable public fields, set once in the
 * constructor and read directly; nothing here checks that the values lie in their ranges.
 */
package unnamed;

/**
 * Resolved colour adjustments, each 0 for none: brightness, contrast, saturation and warmth in
 * [-1, 1], vignette in [0, 1].
 */
public final class ColorAdjustment {
    public final double brightness;
    public final double contrast;
    public final double saturation;
    public final double warmth;
    public final double vignette;

    public ColorAdjustment(double brightness, double contrast, double saturation, double warmth, double vignette) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.warmth = warmth;
        this.vignette = vignette;
    }
}
