// AndroidX camera-pipe: a camera's metadata source (stand-in for its camera-metadata interface).
// Small working replacement.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public interface CharacteristicsProvider {
    /** The value of key, or null when the camera does not list it. */
    Object get(CameraCharacteristics.Key key);
}
