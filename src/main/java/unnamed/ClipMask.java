/*
 * An immutable mask description with value equality over all seven fields, so two masks built from
 * the same values compare and hash equal.
 */
package unnamed;

import java.util.Objects;

/**
 * A shape that limits where a clip shows: "rect" or "circle" (an ellipse in the box), centred at
 * (centerX, centerY) with the given size, all as fractions of the frame. feather softens the edge
 * and inverted shows the clip outside the shape instead.
 */
public final class ClipMask {
    public final String shape;
    public final double centerX;
    public final double centerY;
    public final double width;
    public final double height;
    public final double feather;
    public final boolean inverted;

    public ClipMask(String shape, double centerX, double centerY, double width, double height, double feather, boolean inverted) {
        this.shape = shape;
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
        this.feather = feather;
        this.inverted = inverted;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClipMask)) {
            return false;
        }
        ClipMask mask = (ClipMask) other;
        // Objects.equals lets a null shape match another null shape; Double.compare treats NaN as
        // equal to itself and 0.0 as unlike -0.0, in line with the boxed doubles that hashCode
        // uses.
        return Objects.equals(shape, mask.shape) && Double.compare(centerX, mask.centerX) == 0
                && Double.compare(centerY, mask.centerY) == 0 && Double.compare(width, mask.width) == 0
                && Double.compare(height, mask.height) == 0 && Double.compare(feather, mask.feather) == 0
                && inverted == mask.inverted;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal masks give equal hashes.
        return Objects.hash(shape, centerX, centerY, width, height, feather, inverted);
    }

    @Override
    public String toString() {
        // Lists every field by name, for instance ClipMask(shape=circle, centerX=0.5, ...).
        return "ClipMask(shape=" + shape + ", centerX=" + centerX + ", centerY=" + centerY + ", width=" + width + ", height="
                + height + ", feather=" + feather + ", inverted=" + inverted + ")";
    }
}
