/*
 * Adds only a fixed kind to Handler; messages run on whichever looper is passed in, not
 * necessarily the main one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the given looper; kind 2 posts lifecycle catch-up callbacks.
 */
public class MainHandler extends Handler {
    public final int kind;

    public MainHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
