package unnamed;

import java.util.Map;

/**
 * Kind 8: sends an event map through the plugin, on the thread that runs it (the main looper).
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public MainThreadTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ((DalnetraVideoEnginePlugin) target).sendEvent((Map) value);
    }
}
