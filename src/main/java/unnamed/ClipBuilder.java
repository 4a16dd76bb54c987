/*
 * Plain public fields with no checks or defaults: source, effects and the transforms start null
 * and the numbers at zero until the caller sets them.
 */
package unnamed;

/**
 * Mutable fields of a TimelineClip; new TimelineClip(builder) freezes them. Times are in µs.
 */
public final class ClipBuilder {
    public int index;
    public int layer;
    public long startUs;
    public long endUs;
    public long fadeInUs;
    public long fadeOutUs;
    public SourceInfo source;
    public int volume;
    public ClipEffect[] effects;
    public int rate;
    public Transform transformA;
    public Transform transformB;
    public boolean muted;
    public int flags;

    /** The argument is not used (a merged default-constructor marker). */
    public ClipBuilder(int unused) {
    }
}
