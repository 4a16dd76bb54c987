// AndroidX camera-pipe integration: DisplayInfoManager (plain stand-in for the device's displays).
package unnamed;

import android.content.Context;

/**
 * Display facts the camera needs, one per application.
 */
public class DisplayCache {
    public static final Companion Companion = new Companion();

    public final Context context;

    public DisplayCache(Context context) {
        this.context = context;
    }

    /** Hands out the application's one DisplayCache. */
    public static final class Companion {
        private DisplayCache instance;

        public synchronized DisplayCache getInstance(Context context) {
            if (instance == null) {
                instance = new DisplayCache(context.getApplicationContext());
            }
            return instance;
        }
    }
}
