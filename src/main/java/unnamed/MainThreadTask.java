/*
 * run casts target and value according to kind, so the constructor's arguments must agree with the
 * kind or a ClassCastException is thrown on the thread that runs the task. Kind 8 sends value, a
 * map, to its target through sendEvent.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Work to run on the main thread; kind picks which (R8 merged these lambdas). Kind 0: a proxy
 * API's reply, the Kotlin callback gets the value. Kind 8: the plugin sends an event map.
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
        switch (kind) {
            case 0:
                ((Function1) target).invoke(value);
                return;
            case 8:
                ((DalnetraVideoEnginePlugin) target).sendEvent((Map) value);
                return;
            default:
                // An unknown kind throws IllegalArgumentException naming it, e.g. "Unknown
                // MainThreadTask kind: 5".
                IllegalStateReporter.reportValue(kind, "Unknown MainThreadTask kind: ");
        }
    }
}
