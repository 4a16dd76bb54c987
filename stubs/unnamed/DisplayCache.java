// AndroidX camera: one per application, caches the largest display and its size, dropped by its
// DisplayCacheListener on any display change (stand-in for its display-info manager). Small
// working replacement.
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Display;

public final class DisplayCache {
    public static final Companion Companion = new Companion();
    private static DisplayCache instance;

    public final Object lock = new Object();
    public final Context context;
    public final DisplayManager displayManager;
    /** The largest display's size, landscape; null until read. */
    public Size maxDisplaySize;
    /** The largest display; null until read. */
    public Display maxDisplay;

    private DisplayCache(Context context) {
        this.context = context;
        this.displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }

    /** The display with the largest area (the first one on a tie). */
    public Display getMaxDisplay() {
        synchronized (lock) {
            if (maxDisplay == null) {
                int maxArea = -1;
                for (Display display : displayManager.getDisplays()) {
                    Point size = new Point();
                    display.getRealSize(size);
                    if (size.x * size.y > maxArea) {
                        maxArea = size.x * size.y;
                        maxDisplay = display;
                    }
                }
            }
            return maxDisplay;
        }
    }

    /** The largest display's size, the longer side as width. */
    public Size getMaxDisplaySize() {
        synchronized (lock) {
            if (maxDisplaySize == null) {
                Point size = new Point();
                getMaxDisplay().getRealSize(size);
                maxDisplaySize = new Size(Math.max(size.x, size.y), Math.min(size.x, size.y));
            }
            return maxDisplaySize;
        }
    }

    /** Kotlin's companion: the shared instance. */
    public static final class Companion {
        /** The application's cache; the first call registers its listener with the DisplayManager. */
        public DisplayCache getInstance(Context context) {
            synchronized (Companion.class) {
                if (instance == null || instance.context != context.getApplicationContext()) {
                    instance = new DisplayCache(context.getApplicationContext());
                    instance.displayManager.registerDisplayListener(new DisplayCacheListener(instance), new Handler(Looper.getMainLooper()));
                }
                return instance;
            }
        }
    }
}
