package unnamed;

/**
 * Mode 0 posts message 1013 on the token for the current thread key. Mode 14 is a preview's
 * position ticker: it sends a preview event and runs again in 250 ms while the preview plays. Any
 * other mode posts 1007 on the default token.
 */
public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final TaskContext holder;
    public final DecoderCounters counters;
    public final Object target;

    public DispatchRunnable(TaskContext taskContext, DecoderCounters counters, int mode) {
        this.mode = mode;
        this.holder = taskContext;
        this.counters = counters;
        this.target = null;
    }

    public DispatchRunnable(int mode, Object target) {
        this.mode = mode;
        this.holder = null;
        this.counters = null;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // An empty synchronized block still waits for any thread holding the counters'
                // monitor before dispatch continues.
                synchronized (this.counters) {
                }
                MessageQueue messageQueue = this.holder.owner.core.messageQueue;
                Token token = messageQueue.tokenFor(messageQueue.keyHolder.currentKey);
                messageQueue.dispatch(token, 1013, new MessageCallback(token, this.counters, 1));
                return;
            case 14: {
                VideoPreviewPlayer preview = (VideoPreviewPlayer) this.target;
                if (!preview.released) {
                    preview.sendPlaybackEvent(null);
                    if (preview.player.isPlaying()) {
                        preview.handler.postDelayed(this, 250L);
                    }
                }
                return;
            }
            default:
                MessageQueue messageQueue2 = this.holder.owner.core.messageQueue;
                Token defaultToken = messageQueue2.defaultToken();
                messageQueue2.dispatch(defaultToken, 1007, new MessageCallback(defaultToken, this.counters, 0));
                return;
        }
    }
}
