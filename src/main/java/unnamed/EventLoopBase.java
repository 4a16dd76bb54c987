package unnamed;

import kotlinx.coroutines.EventLoopImplBase;

/**
 * An event loop (kotlinx's EventLoopImplBase queues, delays and runs the tasks) on the thread that
 * getThread names; that thread runs it with processNextEvent.
 */
public abstract class EventLoopBase extends EventLoopImplBase implements DelayDispatcher {
    @Override
    public abstract Thread getThread();
}
