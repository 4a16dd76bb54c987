// AndroidX camera-pipe integration: output size lookup (plain stand-in for the camera device).
package unnamed;

/**
 * Output sizes read from a camera's metadata.
 */
public class OutputSizes extends CameraPart {
    public OutputSizes(CameraInfoSource info) {
        super(info);
    }
}
