// AndroidX camera-pipe integration: the camera (CameraInternal adapter) (plain stand-in for the camera device).
package unnamed;

/**
 * One camera with its use-case manager, state, controls and threads.
 */
public class CameraAdapter extends CameraPart {
    /**
     * Only keeps its inputs, unlike CameraAdapter, which implements CameraInternal.
     */
    public CameraAdapter(CameraConfig cameraConfig, UseCaseManager useCaseManager, StateAdapter stateAdapter, ControlFacade controlFacade, UseCaseThreads threads, CallbackMap callbackMap) {
        super(cameraConfig, useCaseManager, stateAdapter, controlFacade, threads, callbackMap);
    }
}
