/*
 * Subclasses ProjectEngine for one role; in the channel role it only forwards setStreamHandler to
 * the messenger under its name.
 */
package unnamed;

import android.content.Context;

/**
 * Two roles: made with (context, 18) it is the plugin's project engine; made with (messenger,
 * name) it is the plugin's event channel, whose stream handler the messenger calls.
 */
public final class ChannelHelper extends ProjectEngine {
    /** The default codec: the host hands values over as plain Java objects. */
    public static final Object DEFAULT = new Object();

    public final BinaryMessenger messenger;
    public final String name;

    public ChannelHelper(Context context, int kind) {
        super(context);
        this.messenger = null;
        this.name = null;
    }

    public ChannelHelper(BinaryMessenger messenger, String name) {
        // In the channel role the project engine gets a null context.
        super(null);
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * Works only in the (messenger, name) role; the other role leaves messenger null.
     */
    public void setStreamHandler(StreamHandler handler) {
        messenger.setStreamHandler(name, handler);
    }
}
