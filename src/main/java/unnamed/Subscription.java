/*
 * One callable object serves two kinds: it builds a reverse-job engine for the plugin held in
 * target, and for kind 9 it detaches target from the export listeners.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kind 9 is a registered export listener, removed by cancel. Kind 11 makes the plugin's reverse-job
 * engine when first asked for it.
 */
public class Subscription implements Function0<Object> {
    public final int kind;
    public final Object target;

    public Subscription(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // invoke never looks at kind: it always casts target to the plugin, and each call builds a
        // fresh VideoEngine.
        DalnetraVideoEnginePlugin plugin = (DalnetraVideoEnginePlugin) target;
        return new VideoEngine(plugin.context, new ResultChannel(1, plugin, DalnetraVideoEnginePlugin.class,
                "emit", "emit(Ljava/util/Map;)V", 0, 0, 3));
    }

    public void cancel() {
        // Only kind 9 does anything here; any other kind leaves the listeners untouched.
        if (kind == 9) {
            ExportManager.listeners.remove(target);
        }
    }
}
