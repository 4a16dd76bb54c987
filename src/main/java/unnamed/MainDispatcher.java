/*
 * Each instance is paired with an immediate twin on the same Handler. The constructor builds the
 * twin once, and the twin points immediate at itself, so the chain stops at two objects. Dispatch
 * and timeouts both post to the handler's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DisposableHandle;

/**
 * Dispatcher on the main looper; immediate runs in place when already on the main thread.
 */
public final class MainDispatcher extends CoroutineDispatcher implements DelayDispatcher {
    public final Handler handler;
    public final boolean invokeImmediately;
    public final MainDispatcher immediate;

    public MainDispatcher(Handler handler) {
        this(handler, false);
    }

    private MainDispatcher(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
        this.immediate = invokeImmediately ? this : new MainDispatcher(handler, true);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // The plain dispatcher always asks to dispatch; the immediate one asks only when called
        // off the handler's looper, so on that looper the coroutine runs in place.
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        // Negative delays become zero, and the returned handle removes the runnable if it has not
        // run yet.
        handler.postDelayed(block, Math.max(0L, timeMillis));
        return () -> handler.removeCallbacks(block);
    }
}
