package unnamed;

public final class DispatchTask implements Runnable {
    public final DecoderCounters callback;
    public final TaskContext context;
    public final int kind;

    public DispatchTask(TaskContext context, DecoderCounters callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 sends 1015 with the queue's current token; any other kind sends 1020 with a new
        // token for the reading entry.
        switch (this.kind) {
            case 0: {
                TaskContext taskContext = this.context;
                DecoderCounters taskResult = this.callback;
                Session session = taskContext.session;
                String str = Tags.TAG;
                MessageQueue messageQueue = session.player.queue;
                Token token = messageQueue.currentToken();
                messageQueue.send(token, 1015, new SendTask(token, taskResult, 1));
                return;
            }
            default: {
                TaskContext taskContext = this.context;
                DecoderCounters taskResult = this.callback;
                DecoderCounters callback = taskResult;
                // Acquires the callback's monitor before it is dispatched
                synchronized (callback) {
                }
                // The empty block waits for any thread holding that monitor and, under the Java
                // memory model, sees its earlier writes.
                Session session = taskContext.session;
                String str = Tags.TAG;
                MessageQueue messageQueue = session.player.queue;
                Token token = messageQueue.createToken((QueueEntry) messageQueue.tracker.readingEntry);
                messageQueue.send(token, 1020, new SendTask(token, taskResult, 0));
                // Only this path clears pending, and only after the send.
                session.player.pending = null;
                return;
            }
        }
    }
}
