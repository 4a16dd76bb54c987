/*
 * Wraps a kotlinx Channel and records how it was closed. close flips closeStatus from 0 to 1 once,
 * stores the cause, then closes the channel, and receiveException reads that cause back.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ClosedReceiveChannelException;

/**
 * A coroutine channel (kotlinx's Channel holds the elements) that keeps the cause it was closed
 * with; closeStatus is 0 while open, 1 once closed.
 */
public class ChannelCore {
    /**
     * The updater finds closeStatus by name and needs it volatile and long, so renaming or
     * changing that field makes class loading fail.
     */
    public static final AtomicLongFieldUpdater<ChannelCore> STATE_UPDATER =
            AtomicLongFieldUpdater.newUpdater(ChannelCore.class, "closeStatus");
    public volatile long closeStatus;
    public volatile Throwable closeCause;
    public final Channel<Object> channel;

    public ChannelCore(int capacity, Function1 onUndeliveredElement) {
        // With BufferOverflow.SUSPEND, a sender waits when capacity elements are already buffered.
        channel = ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, onUndeliveredElement);
    }

    /** Closes the channel with the cause (null: a plain close); false if it was closed already. */
    public boolean close(Throwable cause) {
        // Only the first close passes the compare-and-set, so a later close cannot replace the
        // stored cause.
        if (!STATE_UPDATER.compareAndSet(this, 0L, 1L)) {
            return false;
        }
        closeCause = cause;
        return channel.close(cause);
    }

    /** What a receive on the closed channel throws: the close cause, else ClosedReceiveChannelException. */
    public Throwable receiveException() {
        Throwable cause = closeCause;
        return cause != null ? cause : new ClosedReceiveChannelException("Channel was closed");
    }
}
