// AndroidX camera-pipe integration: encoder profile provider (plain stand-in for the camera device).
package unnamed;

/**
 * Encoder profiles of one camera, filtered by its quirks.
 */
public class ProfileProviderImpl extends CameraPart implements ProfileProvider {
    public ProfileProviderImpl(String cameraId, QuirkSet quirks) {
        super(cameraId, quirks);
    }
}
