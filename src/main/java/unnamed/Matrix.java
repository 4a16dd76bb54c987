/*
 * Immutable: multiply returns a new matrix, and only six entries are stored because the bottom row
 * is always 0 0 1.
 */
package unnamed;

/**
 * A 2-D affine matrix [a c e; b d f; 0 0 1]: a point (x, y) maps to (a x + c y + e, b x + d y + f).
 */
public final class Matrix {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;

    public Matrix(double a, double b, double c, double d, double e, double f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** this × other: other is applied to a point first, then this. */
    public Matrix multiply(Matrix other) {
        // Order matters: with T a translation by (10, 0) and S a scale by 2, T.multiply(S) maps
        // (1, 0) to (12, 0), while S.multiply(T) maps it to (22, 0).
        return new Matrix(a * other.a + c * other.b, b * other.a + d * other.b,
                a * other.c + c * other.d, b * other.c + d * other.d,
                a * other.e + c * other.f + e, b * other.e + d * other.f + f);
    }

    @Override
    public String toString() {
        return "Matrix(a=" + a + ", b=" + b + ", c=" + c + ", d=" + d + ", e=" + e + ", f=" + f + ")";
    }
}
