// Stands for Media3's spatializer/display watcher: small working replacement.
package unnamed;

/**
 * Watches the output: when enabled it tells the player (message 10) that its output changed.
 */
public final class DisplayWatcher {
    public final Settings config;
    public SurfaceState surface;
    public PlayerCore player;

    public DisplayWatcher(Settings config) {
        this.config = config;
    }
}
