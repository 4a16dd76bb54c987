/*
 * Turns colour-grade settings into a 4×4 colour matrix. computeAdjustment adds the named preset,
 * scaled by intensity, to the settings' own values and clamps the result. toColorMatrix builds the
 * matrix from that adjustment, and isIdentity reports whether the combined adjustment is all zero.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class ColorFilters {
    public static final ColorFilters INSTANCE = new ColorFilters();
    /**
     * Each preset lists five numbers in the order computeAdjustment passes them: brightness,
     * contrast, saturation, warmth, vignette.
     */
    public static final Map presets = MapUtils.fromPairs(new NamedValue[]{new NamedValue("warm", new ColorAdjustment(0.03d, 0.05d, 0.1d, 0.6d, 0.0d)), new NamedValue("cool", new ColorAdjustment(0.0d, 0.05d, 0.0d, -0.6d, 0.0d)), new NamedValue("cinema", new ColorAdjustment(-0.03d, 0.25d, -0.15d, 0.15d, 0.35d)), new NamedValue("bw", new ColorAdjustment(0.0d, 0.12d, -1.0d, 0.0d, 0.0d)), new NamedValue("vivid", new ColorAdjustment(0.02d, 0.12d, 0.55d, 0.0d, 0.0d)), new NamedValue("fade", new ColorAdjustment(0.1d, -0.2d, -0.25d, 0.05d, 0.0d)), new NamedValue("vintage", new ColorAdjustment(0.0d, 0.05d, -0.3d, 0.4d, 0.4d)), new NamedValue("drama", new ColorAdjustment(-0.05d, 0.4d, 0.1d, 0.0d, 0.45d)), new NamedValue("bright", new ColorAdjustment(0.16d, 0.02d, 0.12d, 0.05d, 0.0d))});
    public static Bitmap lutBitmap;
    public static LutTexture currentLut;

    public static boolean isIdentity(ColorGrade settings) {
        // Null settings count as no change.
        if (settings == null) {
            return true;
        }
        ColorAdjustment adjustment = computeAdjustment(settings);
        return adjustment.brightness == 0.0d && adjustment.contrast == 0.0d && adjustment.saturation == 0.0d && adjustment.warmth == 0.0d && adjustment.vignette == 0.0d;
    }

    public static float[] toColorMatrix(ColorAdjustment adjustment) {
        double warmth = adjustment.warmth;
        // Contrast scales each channel around mid-grey: contrast 0.2 gives scale 1.2 and offset
        // 0.5 − 0.6 + brightness = brightness − 0.1.
        double scale = adjustment.contrast + 1.0d;
        double offset = (0.5d - (0.5d * scale)) + adjustment.brightness;
        // Saturation mixes each channel with luma: saturation −1 gives a factor of 0, so every
        // output equals the luma, a pure greyscale.
        double saturation = adjustment.saturation + 1.0d;
        double[] luma = {0.2126d, 0.7152d, 0.0722d};
        float[] matrix = new float[16];
        for (int i = 0; i < 3; i++) {
            double shift = 0.0d;
            double sum = 0.0d;
            for (int j = 0; j < 3; j++) {
                double weight = (luma[j] * (1.0d - saturation)) + (i == j ? saturation : 0.0d);
                // Stored column-major, so the input j to output i weight sits at j*4+i. Because
                // the luma weights sum to 1, each channel's weights also sum to 1, so sum ends up
                // equal to offset.
                matrix[(j * 4) + i] = (float) (weight * scale);
                sum += weight * offset;
            }
            // Warmth raises red and lowers blue.
            if (i == 0) {
                // Warmth 1 adds 0.1 to red and takes 0.1 from blue.
                shift = 0.1d * warmth;
            } else if (i == 2) {
                shift = 0.1d * (-warmth);
            }
            matrix[i + 12] = (float) (sum + shift);
        }
        // Alpha passes through unchanged, since no colour channel feeds into it.
        matrix[15] = 1.0f;
        return matrix;
    }

    public static ColorAdjustment computeAdjustment(ColorGrade settings) {
        settings.getClass();
        double intensity = settings.intensity;
        ColorAdjustment preset = (ColorAdjustment) presets.get(settings.preset);
        // Each component is the setting plus preset × intensity, clamped to [-1, 1], and vignette
        // to [0, 1]. For example, own warmth 0.9 plus "warm" 0.6 × 0.5 gives 1.2, which clamps to
        // 1.0.
        return new ColorAdjustment(Checks.clamp(settings.brightness + (preset == null ? 0.0d : preset.brightness * intensity), -1.0d, 1.0d), Checks.clamp(settings.contrast + (preset == null ? 0.0d : preset.contrast * intensity), -1.0d, 1.0d), Checks.clamp(settings.saturation + (preset == null ? 0.0d : preset.saturation * intensity), -1.0d, 1.0d), Checks.clamp(settings.warmth + (preset == null ? 0.0d : preset.warmth * intensity), -1.0d, 1.0d), Checks.clamp(settings.vignette + (preset != null ? intensity * preset.vignette : 0.0d), 0.0d, 1.0d));
    }
}
