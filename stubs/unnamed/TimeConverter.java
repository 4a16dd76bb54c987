// Media3 common: TimestampAdjuster, the TS timestamp part (small working replacement).
package unnamed;

/**
 * Turns 33-bit 90 kHz TS timestamps into microseconds on one timeline: a value that wrapped past
 * 2^33 is taken as the one nearest the previous value, and the first value maps to
 * firstSampleTimestampUs.
 */
public class TimeConverter {
    public final long firstSampleTimestampUs;
    public long offsetUs = -9223372036854775807L;
    public long lastPts = -9223372036854775807L;

    public TimeConverter(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long adjust(long pts90k) {
        long pts = pts90k;
        if (lastPts != -9223372036854775807L) {
            long wrap = 1L << 33;
            long below = pts90k + wrap * Math.floorDiv(lastPts - pts90k, wrap);
            pts = lastPts - below < below + wrap - lastPts ? below : below + wrap;
        }
        lastPts = pts;
        long timeUs = pts * 1000000L / 90000L;
        // The first value always sets an offset here, while Media3's TimestampAdjuster has a
        // no-offset mode that leaves times unshifted.
        if (offsetUs == -9223372036854775807L) {
            offsetUs = firstSampleTimestampUs - timeUs;
        }
        return timeUs + offsetUs;
    }
}
