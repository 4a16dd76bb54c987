/*
 * Keeps a display cache in step with the system: when a display is added, changed or removed, both
 * cached values are cleared under the cache's lock.
 */
package unnamed;

import android.hardware.display.DisplayManager;

public final class DisplayCacheListener implements DisplayManager.DisplayListener {
    public final DisplayCache cache;

    public DisplayCacheListener(DisplayCache displayCache) {
        this.cache = displayCache;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int displayId) {
        DisplayCache cache = this.cache;
        // Both fields are nulled inside one lock block, so a reader taking the same lock never
        // sees one cleared and the other still set.
        synchronized (cache.lock) {
            cache.maxDisplaySize = null;
            cache.maxDisplay = null;
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int displayId) {
        DisplayCache cache = this.cache;
        // Same reset as when a display is added.
        synchronized (cache.lock) {
            cache.maxDisplaySize = null;
            cache.maxDisplay = null;
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int displayId) {
        DisplayCache cache = this.cache;
        // Same reset again, since a removed display can change which one is largest.
        synchronized (cache.lock) {
            cache.maxDisplaySize = null;
            cache.maxDisplay = null;
        }
    }
}
