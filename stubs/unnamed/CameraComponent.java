// AndroidX camera-pipe integration: the per-camera component (plain stand-in for the camera device).
package unnamed;

/**
 * One camera's objects. Each provider builds its object once, on first get(), through a kind-1
 * ProviderHolder with this component and the app component.
 */
public class CameraComponent {
    public final CameraConfig cameraConfig;
    public final GraphHandle graphHandle;
    public final SessionState sessionState = new SessionState();
    public final RequestProcessor requestProcessor = new RequestProcessor();
    public final InstanceProvider useCaseManager, requestControl, session, cameraInfo, exposureControl, state3AControl,
            quirkSource, supportedSizes, streamConfigMap, outputSizes, threads, requestListeners, captureRequestControl,
            captureRequestHelper, capture3AControl, torchControl, meteringControl, stillCaptureControl, captureOptions,
            sessionStateControl, requestOptionsControl, requestOptionsStore, callbackMap, stateAdapter, controlBundle,
            stateTracker, profileProvider, cameraId, deviceInfo, captureSessionFactory, controlFacade;
    /** The state adapter, made when first asked for. */
    public final LazyValue lazyState;

    public CameraComponent(AppComponent app, CameraConfig cameraConfig, GraphHandle graphHandle) {
        this.cameraConfig = cameraConfig;
        this.graphHandle = graphHandle;
        InstanceProvider[] p = new InstanceProvider[32];
        for (int i = 1; i < p.length; i++) {
            LazyValue value = new LazyValue(new ProviderHolder(i, 1, app, this)::get);
            p[i] = value::get;
        }
        useCaseManager = p[1];
        requestControl = p[2];
        session = p[3];
        cameraInfo = p[4];
        exposureControl = p[5];
        state3AControl = p[6];
        quirkSource = p[7];
        supportedSizes = p[8];
        streamConfigMap = p[9];
        outputSizes = p[10];
        threads = p[11];
        requestListeners = p[12];
        captureRequestControl = p[13];
        captureRequestHelper = p[14];
        capture3AControl = p[15];
        torchControl = p[16];
        meteringControl = p[17];
        stillCaptureControl = p[18];
        captureOptions = p[19];
        sessionStateControl = p[20];
        requestOptionsControl = p[21];
        requestOptionsStore = p[22];
        callbackMap = p[23];
        stateAdapter = p[24];
        controlBundle = p[25];
        stateTracker = p[26];
        profileProvider = p[27];
        cameraId = p[28];
        deviceInfo = p[29];
        captureSessionFactory = p[30];
        controlFacade = p[31];
        lazyState = new LazyValue(stateAdapter::get);
    }

    public SessionState sessionState() {
        return sessionState;
    }

    public RequestProcessor requestProcessor() {
        return requestProcessor;
    }
}
