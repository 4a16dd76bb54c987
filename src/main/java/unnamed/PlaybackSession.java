/*
 * Mutable elapsed time in milliseconds, paired with a fixed holder of the session's renderer.
 */
package unnamed;

/**
 * A playback session: time since its renderer was last refreshed, and the renderer.
 */
public final class PlaybackSession {
    public long elapsedMs;
    public final Holder rendererRef;

    public PlaybackSession(Holder rendererRef) {
        this.rendererRef = rendererRef;
    }
}
