// Stands for Media3's output surface state: small working replacement.
package unnamed;

/**
 * Whether the player's output surface can be drawn on.
 */
public final class SurfaceState {
    public volatile boolean valid;
}
