// AndroidX camera core: camera info that forwards every call to another (stand-in for its
// forwarding camera info). Small working replacement.
package unnamed;

public class OffsetTimeline implements CameraCharacteristics {
    public final SourceTimeline source;

    public OffsetTimeline(SourceTimeline source) {
        this.source = source;
    }

    @Override
    public String getId() {
        return source.getId();
    }

    @Override
    public int mapTime(int relativeRotation) {
        return source.mapTime(relativeRotation);
    }

    @Override
    public int getStartTime() {
        return source.getStartTime();
    }
}
