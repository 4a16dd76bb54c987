// Stands for Media3's DecoderCounters: small working replacement.
package unnamed;

/**
 * A decoder's counters. Writers hold its monitor, so a reader that takes it sees their updates.
 */
public final class DecoderCounters {
    public int renderedFrames;
    public int droppedFrames;

    public synchronized void reset() {
        renderedFrames = 0;
        droppedFrames = 0;
    }
}
