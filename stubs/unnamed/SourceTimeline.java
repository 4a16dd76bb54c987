// AndroidX camera core: a camera's info, under timeline names (stand-in for its camera-info
// interface). Small working replacement.
package unnamed;

public interface SourceTimeline {
    /** The camera id. */
    String getId();

    /** The sensor rotation in degrees for a display rotation given as a Surface.ROTATION_ constant. */
    int mapTime(int relativeRotation);

    /** The sensor rotation in degrees at display rotation 0. */
    int getStartTime();
}
