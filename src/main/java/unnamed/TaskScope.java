package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope that camera work runs in.
 */
public interface TaskScope extends CoroutineScope {
}
