/*
 * An immutable value for a clip's colour grade with value equality, so two grades built from the
 * same numbers and preset compare and hash alike; no ranges are checked here.
 */
package unnamed;

import java.util.Objects;

/**
 * A clip's colour filter: a named preset (see ColorFilters.presets) applied at intensity, plus
 * manual adjustments in [-1, 1] (vignette in [0, 1]); 0 means unchanged.
 */
public final class ColorGrade {
    public final double intensity;
    public final double brightness;
    public final double contrast;
    public final double saturation;
    public final double warmth;
    public final double vignette;
    public final String preset;

    public ColorGrade(double intensity, double brightness, double contrast, double saturation, double warmth, double vignette, String preset) {
        this.intensity = intensity;
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.warmth = warmth;
        this.vignette = vignette;
        this.preset = preset;
    }

    /**
     * Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0. Boxed
     * Doubles in Objects.hash follow the same rule, which keeps equals and hashCode consistent;
     * preset may be null on either side.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ColorGrade)) {
            return false;
        }
        ColorGrade grade = (ColorGrade) other;
        return Double.compare(intensity, grade.intensity) == 0 && Double.compare(brightness, grade.brightness) == 0
                && Double.compare(contrast, grade.contrast) == 0 && Double.compare(saturation, grade.saturation) == 0
                && Double.compare(warmth, grade.warmth) == 0 && Double.compare(vignette, grade.vignette) == 0
                && Objects.equals(preset, grade.preset);
    }

    /**
     * Hashes the same seven fields that equals compares, boxing each double.
     */
    @Override
    public int hashCode() {
        return Objects.hash(intensity, brightness, contrast, saturation, warmth, vignette, preset);
    }

    @Override
    public String toString() {
        return "ColorGrade(intensity=" + intensity + ", brightness=" + brightness + ", contrast=" + contrast + ", saturation="
                + saturation + ", warmth=" + warmth + ", vignette=" + vignette + ", preset=" + preset + ")";
    }
}
