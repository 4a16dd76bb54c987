// AndroidX camera core: camera info that forwards every call to another (stand-in for its
// forwarding camera info). Small working replacement.
package unnamed;

public class ForwardingCharacteristics implements CameraCharacteristics {
    public final CameraCharacteristics source;

    public ForwardingCharacteristics(CameraCharacteristics source) {
        this.source = source;
    }

    @Override
    public String getId() {
        return source.getId();
    }

    @Override
    public int getSensorRotationDegrees(int relativeRotation) {
        return source.getSensorRotationDegrees(relativeRotation);
    }

    @Override
    public int getSensorRotationDegrees() {
        return source.getSensorRotationDegrees();
    }
}
