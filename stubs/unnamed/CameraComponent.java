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
        InstanceProvider[] providers = new InstanceProvider[32];
        for (int i = 1; i < providers.length; i++) {
            LazyValue value = new LazyValue(new ProviderHolder(i, 1, app, this)::get);
            providers[i] = value::get;
        }
        useCaseManager = providers[1];
        requestControl = providers[2];
        session = providers[3];
        cameraInfo = providers[4];
        exposureControl = providers[5];
        state3AControl = providers[6];
        quirkSource = providers[7];
        supportedSizes = providers[8];
        streamConfigMap = providers[9];
        outputSizes = providers[10];
        threads = providers[11];
        requestListeners = providers[12];
        captureRequestControl = providers[13];
        captureRequestHelper = providers[14];
        capture3AControl = providers[15];
        torchControl = providers[16];
        meteringControl = providers[17];
        stillCaptureControl = providers[18];
        captureOptions = providers[19];
        sessionStateControl = providers[20];
        requestOptionsControl = providers[21];
        requestOptionsStore = providers[22];
        callbackMap = providers[23];
        stateAdapter = providers[24];
        controlBundle = providers[25];
        stateTracker = providers[26];
        profileProvider = providers[27];
        cameraId = providers[28];
        deviceInfo = providers[29];
        captureSessionFactory = providers[30];
        controlFacade = providers[31];
        lazyState = new LazyValue(stateAdapter::get);
    }

    public SessionState sessionState() {
        return sessionState;
    }

    public RequestProcessor requestProcessor() {
        return requestProcessor;
    }
}
