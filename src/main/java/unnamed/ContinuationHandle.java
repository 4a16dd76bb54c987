/*
 * Exposes only the coroutine context that EqualityBase.invokeListener reports listener failures
 * to.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The coroutine a cancelled receive belonged to; failures of its handlers go to its context.
 */
public interface ContinuationHandle {
    CoroutineContext getContext();
}
