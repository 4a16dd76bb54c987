// AndroidX camera-pipe integration: supported output sizes (plain stand-in for the camera device).
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;

/**
 * The output sizes a camera supports.
 */
public class SupportedSizes extends CameraPart {
    public SupportedSizes(StreamConfigurationMap map, OutputSizes outputSizes) {
        super(map, outputSizes);
    }
}
