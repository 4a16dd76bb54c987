/*
 * EventLoopBase implements this by queueing block on its own loop; context is passed in but not
 * needed there.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;

/**
 * Runs a block after a delay (as kotlinx's Delay); disposing the handle drops the block.
 */
public interface DelayDispatcher {
    DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);
}
