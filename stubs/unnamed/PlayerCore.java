// Stands for Media3's player implementation: plain stand-in (renderer) with the state the dispatchers touch.
package unnamed;

/**
 * The player: its internal handler, its analytics collector (queue, also named messageQueue), the
 * pending video format, and play-when-ready with the reason of its last change.
 */
public final class PlayerCore {
    public final HandlerWrapper handler;
    public final MessageQueue queue;
    public final MessageQueue messageQueue;
    public volatile Object pending;
    public boolean playWhenReady;
    public int playWhenReadyChangeReason;

    public PlayerCore(HandlerWrapper handler, MessageQueue queue) {
        this.handler = handler;
        this.queue = queue;
        this.messageQueue = queue;
    }

    /** Sets play-when-ready for the reason (3: audio becoming noisy). */
    public void onCommand(int reason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = reason;
    }
}
