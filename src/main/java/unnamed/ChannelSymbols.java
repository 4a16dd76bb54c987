/*
 * Holds kotlinx's own channel-closed marker object, read once when the class loads.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferedChannelKt;

/**
 * Marker values of coroutine channels: CLOSED is the result a select receives from a closed channel.
 */
public final class ChannelSymbols {
    public static final Object CLOSED = BufferedChannelKt.getCHANNEL_CLOSED();

    private ChannelSymbols() {
    }
}
