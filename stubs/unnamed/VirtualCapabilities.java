// AndroidX camera core: a virtual camera's control, forwarding to its parent's (stand-in for the
// stream-sharing camera control). Small working replacement.
package unnamed;

/**
 * Answers flash queries from the parent; config is only stored.
 */
public final class VirtualCapabilities implements CameraCapabilities {
    public final CameraCapabilities parent;
    public final Config config;

    public VirtualCapabilities(CameraCapabilities parent, Config config) {
        this.parent = parent;
        this.config = config;
    }

    @Override
    public boolean hasFlashUnit() {
        return parent.hasFlashUnit();
    }
}
