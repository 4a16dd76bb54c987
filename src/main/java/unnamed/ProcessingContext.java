package unnamed;

import kotlin.coroutines.Continuation;

/** The continuation a suspending process call resumes. */
public interface ProcessingContext extends Continuation<Object> {
}
