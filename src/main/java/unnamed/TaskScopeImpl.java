/*
 * Fixes a coroutine scope to the context given at construction; everything launched in it inherits
 * whatever job and dispatcher that context carries.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A TaskScope over a fixed context.
 */
public class TaskScopeImpl implements TaskScope {
    public final CoroutineContext context;

    public TaskScopeImpl(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // The same context object on every call, so work launched at any time shares it.
        return context;
    }
}
