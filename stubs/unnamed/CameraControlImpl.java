// AndroidX camera-pipe integration: camera control (plain stand-in for the camera device).
package unnamed;

/**
 * The camera's controls behind one facade.
 */
public class CameraControlImpl extends CameraPart implements ControlFacade {
    public CameraControlImpl(SessionHolder session, CaptureRequestControl captureRequestControl, Capture3AControl capture3A, MeteringControl metering, StillCaptureControl stillCapture, TorchControl torch, ExposureControl exposure, SessionStateControl sessionStateControl, RequestControl requestControl, RequestOptionsControl optionsControl, UseCaseManager useCaseManager, UseCaseThreads threads, CaptureOptions captureOptions) {
        super(session, captureRequestControl, capture3A, metering, stillCapture, torch, exposure, sessionStateControl, requestControl, optionsControl, useCaseManager, threads, captureOptions);
    }
}
