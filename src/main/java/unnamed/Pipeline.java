/*
 * One step that can suspend and takes its continuation explicitly, as Kotlin suspend functions do
 * when called from Java.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend piece of work: returns its result, or COROUTINE_SUSPENDED and resumes the continuation.
 */
public interface Pipeline {
    Object run(Continuation continuation);
}
