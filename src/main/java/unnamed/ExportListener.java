/*
 * Lets an export state map be sent to any Function1; onStateChanged calls invoke and drops what it
 * returns.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function, and the listener that export state maps are sent to.
 */
public interface ExportListener extends Function1 {
    @Override
    Object invoke(Object value);

    default void onStateChanged(Map state) {
        invoke(state);
    }
}
