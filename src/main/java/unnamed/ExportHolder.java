/*
 * A ChannelCore that gets listener as its function for undelivered elements, and also keeps it
 * under its own type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A channel whose elements that are never delivered go to listener.
 */
public class ExportHolder extends ChannelCore {
    public final ExportListener listener;

    public ExportHolder(int capacity, ExportListener listener) {
        super(capacity, (Function1) listener);
        this.listener = listener;
    }
}
