/*
 * Immutable snapshot of a clip's placement at one time; toString prints all five values for logs.
 */
package unnamed;

/**
 * A clip's placement at one time: position (in half-canvas units), scale, rotation in degrees
 * and opacity.
 */
public final class Transform {
    /**
     * In half-canvas units, an x of 1 moves the clip half the canvas width.
     */
    public final double x;
    public final double y;
    public final double scale;
    public final double rotation;
    public final double opacity;

    public Transform(double x, double y, double scale, double rotation, double opacity) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
    }

    @Override
    public String toString() {
        return "Transform(x=" + x + ", y=" + y + ", scale=" + scale + ", rotation=" + rotation + ", opacity=" + opacity + ")";
    }
}
