// Stands for CameraX's capture callbacks of a processing request: small working replacement.
package unnamed;

/**
 * Capture callbacks; callback holds the request in progress, or null.
 */
public final class CaptureCallbacks {
    public final Holder callback;

    public CaptureCallbacks(Holder callback) {
        this.callback = callback;
    }
}
