// The camera plug-in's pigeon proxy-API registrar (stand-in for the generated registrar base): the
// messenger the APIs talk over and a factory per API. Small working replacement.
package unnamed;

public abstract class ProxyApiRegistrarBase {
    public final BinaryMessenger binaryMessenger;

    public ProxyApiRegistrarBase(BinaryMessenger binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }

    public abstract RegistrarProxyApi createSessionApi();

    public abstract RegistrarProxyApi createInfoApi();

    public abstract RegistrarProxyApi createSelectorApi();

    public abstract RegistrarProxyApi createStateApi();

    public abstract RegistrarHostApi createControlApi();

    public abstract RegistrarHostApi createCaptureApi();

    public abstract RegistrarHostApi createAnalysisApi();

    public abstract RegistrarHostApi createPreviewApi();

    public abstract RegistrarFlutterApi createOutputApi();

    public abstract RegistrarFlutterApi createRecordingApi();

    public abstract RegistrarFlutterApi createOrientationApi();

    public abstract RegistrarFlutterApi createPermissionApi();

    public abstract RegistrarFlutterApi createRecorderApi();

    public abstract RegistrarBridgeApi createFocusApi();

    public abstract RegistrarBridgeApi createMeteringApi();
}
