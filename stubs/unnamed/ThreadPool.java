// AndroidX CameraPipe: the pipe's threads (plain stand-in for the camera device).
package unnamed;

import java.util.concurrent.Executor;

/**
 * The threads and coroutine dispatcher of a camera pipe.
 */
public class ThreadPool {
    public final ExecutorDispatcher dispatcher;

    public ThreadPool(Executor executor) {
        this.dispatcher = new ExecutorDispatcher(executor);
    }
}
