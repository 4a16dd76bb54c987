// AndroidX camera and CameraPipe: the common base of the camera stand-ins (plain stand-in for the camera device).
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A camera object that keeps the inputs it was built from, in constructor order.
 */
public class CameraPart {
    public final List<Object> parts;

    public CameraPart(Object... parts) {
        this.parts = Arrays.asList(parts);
    }
}
