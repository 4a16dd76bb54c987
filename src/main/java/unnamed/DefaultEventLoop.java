/*
 * Starts one daemon thread at class load, and that thread runs INSTANCE forever. The daemon flag
 * keeps the thread from holding the JVM open.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

/**
 * The shared event loop for delays, run by its own daemon thread.
 */
public final class DefaultEventLoop {
    public static final ThreadContext INSTANCE;

    static {
        Thread thread = new Thread(DefaultEventLoop::loop, "DefaultEventLoop");
        thread.setDaemon(true);
        INSTANCE = new ThreadContext(thread);
        // The thread is started only after INSTANCE is assigned, so loop never reads it as null.
        thread.start();
    }

    private DefaultEventLoop() {
    }

    // Runs due tasks, then parks until the next one is due or a new one is queued.
    private static void loop() {
        while (true) {
            LockSupport.parkNanos(INSTANCE.processNextEvent());
        }
    }
}
