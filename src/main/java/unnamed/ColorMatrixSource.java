/*
 * Lets a drawer ask, frame by frame, for the colour matrix in effect at a time.
 */
package unnamed;

/**
 * Gives the 4x4 column-major colour matrix to draw a clip with at a time in µs.
 */
public interface ColorMatrixSource {
    float[] colorMatrixAt(long timeUs);
}
