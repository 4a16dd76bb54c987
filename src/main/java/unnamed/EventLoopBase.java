/*
 * Adds a timeout entry point to kotlinx's event loop; subclasses only name the thread that runs
 * it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.EventLoopImplBase;

/**
 * An event loop (kotlinx's EventLoopImplBase queues, delays and runs the tasks) on the thread that
 * getThread names; that thread runs it with processNextEvent, timeouts handed to it included.
 */
public abstract class EventLoopBase extends EventLoopImplBase implements DelayDispatcher {
    @Override
    public abstract Thread getThread();

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        // Timeouts become ordinary delayed tasks on this loop's own queue; context plays no part.
        return scheduleInvokeOnTimeout(timeMillis, block);
    }
}
