/*
 * An immutable pair of a frame's position in an extraction run and its time in microseconds.
 */
package unnamed;

/**
 * Where an extracted frame lies: its index in the run and its presentation time.
 */
public final class FrameInfo {
    public final int index;
    public final long timeUs;

    public FrameInfo(int index, long timeUs) {
        this.index = index;
        this.timeUs = timeUs;
    }
}
