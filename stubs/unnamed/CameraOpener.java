// AndroidX CameraPipe: camera opener (plain stand-in for the camera device).
package unnamed;

/**
 * Opens one camera.
 */
public class CameraOpener extends CameraPart {
    public CameraOpener(InstanceProvider deps, ThreadPool threadPool, String cameraId, ParentJob parentJob) {
        super(deps, threadPool, cameraId, parentJob);
    }
}
