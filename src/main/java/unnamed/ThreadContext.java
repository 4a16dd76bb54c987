/*
 * A subclass of EventLoopBase bound to a fixed thread, which getThread returns as given.
 */
package unnamed;

public final class ThreadContext extends EventLoopBase {
    public final Thread thread;

    public ThreadContext(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
