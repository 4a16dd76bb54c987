// Stands for kotlinx-coroutines' cancellable continuation (R8 name tv): small working replacement over CancellableTask.
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The R8 name of {@link CancellableTask}, which does the work.
 */
public abstract class tv extends CancellableTask {
    public tv(int resumeMode, Continuation continuation) {
        super(resumeMode, continuation);
    }
}
