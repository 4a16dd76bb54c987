// AndroidX camera-pipe integration: camera info (state adapter) (plain stand-in for the camera device).
package unnamed;

/**
 * What the camera reports about itself.
 */
public class CameraInfoAdapter extends CameraPart implements StateAdapter {
    public CameraInfoAdapter(SessionHolder session, CameraConfig cameraConfig, CallbackMap callbackMap, ControlBundle controls, StateTracker stateTracker, MeteringControl metering, QuirkSource quirkSource, ProfileProvider profileProvider, SupportedSizes sizes, CameraDeviceInfo deviceInfo, GraphHandle graph) {
        super(session, cameraConfig, callbackMap, controls, stateTracker, metering, quirkSource, profileProvider, sizes, deviceInfo, graph);
    }
}
