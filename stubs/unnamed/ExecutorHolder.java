// AndroidX camera-pipe integration: the app-wide camera executor (plain stand-in for the camera device).
package unnamed;

import java.util.concurrent.Executor;

/**
 * The executor camera work runs on.
 */
public class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
