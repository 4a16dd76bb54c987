/*
 * Holds only a volatile flag, so a value set on one thread is seen by the thread that reads it,
 * with no locking.
 */
package unnamed;

/**
 * Draws frames; refreshRequested asks it to rebuild its output.
 */
public final class FrameRenderer {
    public volatile boolean refreshRequested;
}
