// AndroidX camera core: a camera's info as a camera hands it out (stand-in for its camera-info
// interface). Small working replacement.
package unnamed;

public interface CameraCharacteristics {
    /** The camera id. */
    String getId();

    /** The sensor rotation in degrees for a display rotation given as a Surface.ROTATION_ constant. */
    int getSensorRotationDegrees(int relativeRotation);

    /** The sensor rotation in degrees at display rotation 0. */
    int getSensorRotationDegrees();
}
