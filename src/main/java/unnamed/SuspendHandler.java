/*
 * Callback shape for suspending handlers, called from Java with the continuation passed explicitly
 * as the last argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend function of one value: returns its result, or COROUTINE_SUSPENDED and resumes the
 * continuation later.
 */
public interface SuspendHandler {
    Object invoke(Object value, Continuation continuation);
}
