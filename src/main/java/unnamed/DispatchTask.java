/*
 * Posts the decoder counters to the player's message queue inside a SendTask, and its kind chooses
 * the message code and the token.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final DecoderCounters counters;
    public final TaskContext context;
    public final int kind;

    public DispatchTask(TaskContext context, DecoderCounters counters, int kind) {
        this.kind = kind;
        this.context = context;
        this.counters = counters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 reuses the queue's current token and sends under 1015 with a kind-1 SendTask.
            case 0: {
                Session session = this.context.session;
                MessageQueue messageQueue = session.player.queue;
                Token token = messageQueue.currentToken();
                messageQueue.send(token, 1015, new SendTask(token, this.counters, 1));
                return;
            }
            default: {
                // Acquires the counters' monitor before they are dispatched
                synchronized (this.counters) {
                }
                Session session = this.context.session;
                MessageQueue messageQueue = session.player.queue;
                // Any other kind gets a fresh token from the tracker's reading entry and sends a
                // kind-0 SendTask.
                Token token = messageQueue.createToken(messageQueue.tracker.readingEntry);
                messageQueue.send(token, 1020, new SendTask(token, this.counters, 0));
                // The pending reference is cleared only after the message is queued.
                session.player.pending = null;
                return;
            }
        }
    }
}
