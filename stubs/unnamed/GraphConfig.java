// AndroidX CameraPipe: CameraGraph.Config (plain stand-in for the camera device).
package unnamed;

import java.util.Collection;

/**
 * What a camera graph is for. sessionMode 1 is high speed, 2 an extension, others normal.
 */
public class GraphConfig {
    public final String cameraId;
    public final int sessionMode;
    public final Collection graphListeners;

    public GraphConfig(String cameraId, int sessionMode, Collection graphListeners) {
        this.cameraId = cameraId;
        this.sessionMode = sessionMode;
        this.graphListeners = graphListeners;
    }
}
