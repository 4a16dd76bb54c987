// CameraX: ImageOutputConfig (small working replacement): a use case's output options by key.
package unnamed;

import java.util.HashMap;

public final class OutputConfig {
    /** An Integer Surface.ROTATION_* value. */
    public static final Object TARGET_ROTATION = "targetRotation";
    /** An android.util.Size. */
    public static final Object TARGET_SIZE = "targetSize";

    public final HashMap options = new HashMap();

    public int rotationOr(int valueIfMissing) {
        Object rotation = options.get(TARGET_ROTATION);
        return rotation == null ? valueIfMissing : (Integer) rotation;
    }

    public Object option(Object key, Object valueIfMissing) {
        return options.containsKey(key) ? options.get(key) : valueIfMissing;
    }
}
