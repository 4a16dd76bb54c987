// AndroidX camera core: what a camera's control offers (stand-in for its camera control).
// Small working replacement.
package unnamed;

public interface CameraCapabilities {
    /** Whether the camera has a flash unit. */
    boolean hasFlashUnit();
}
