// AndroidX camera-pipe integration: the use-case threads (plain stand-in for the camera device).
package unnamed;

import java.util.concurrent.Executor;

/**
 * The coroutine scope, executor and dispatcher that a camera's work runs on.
 */
public class UseCaseThreads extends CameraPart {
    public UseCaseThreads(TaskScopeImpl scope, Executor executor, ExecutorDispatcher dispatcher) {
        super(scope, executor, dispatcher);
    }
}
