/*
 * Connects one player's callbacks to its VideoPreviewPlayer: each callback traces the change when
 * a trace is set, then sends a playback event.
 */
package unnamed;

/**
 * Listens to one player of a preview: each state or playing change is sent as a preview event,
 * the position ticker runs while playing, and a player error is sent as the event's error.
 */
public final class PreviewPlayerListener implements PlayerEngine.Listener {
    public final VideoPreviewPlayer preview;
    public final int session;

    public PreviewPlayerListener(VideoPreviewPlayer preview, int session) {
        this.preview = preview;
        this.session = session;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (preview.trace != null) {
            preview.trace.record("state", session, new NamedValue("state", state));
        }
        // A null message marks an ordinary state event rather than an error.
        preview.sendPlaybackEvent(null);
    }

    @Override
    public void onIsPlayingChanged(boolean playing) {
        // Removing before posting keeps at most one update runnable queued from this path, so
        // repeated playing changes do not run the ticker twice.
        preview.handler.removeCallbacks(preview.updateRunnable);
        if (playing) {
            preview.handler.post(preview.updateRunnable);
        }
        preview.sendPlaybackEvent(null);
    }

    @Override
    public void onPlayerError(String message) {
        if (preview.trace != null) {
            preview.trace.record("error", session, new NamedValue("message", message));
        }
        // The player's message goes out with the event instead of null, which marks it as an
        // error.
        preview.sendPlaybackEvent(message);
    }
}
