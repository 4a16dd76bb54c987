/*
 * Uses floorMod, not %, because -90 % 360 is -90 and would leave negative angles out of range.
 */
package unnamed;

/**
 * Degree arithmetic on ints.
 */
public final class Ints {
    private Ints() {
    }

    /** The angle in degrees wrapped into [0, 360), so -90 gives 270 and 450 gives 90. */
    public static int nonNegative(int degrees) {
        return Math.floorMod(degrees, 360);
    }
}
