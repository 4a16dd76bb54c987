/*
 * Immutable record of one sample's kind, time and size.
 */
package unnamed;

public final class SampleInfo {
    public final long timeUs;
    public final int kind;
    public final long sizeBytes;

    public SampleInfo(int kind, long timeUs, long sizeBytes) {
        this.timeUs = timeUs;
        this.kind = kind;
        this.sizeBytes = sizeBytes;
    }
}
