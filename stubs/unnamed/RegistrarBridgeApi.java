// The camera plug-in's proxy-API implementations (stand-in; see RegistrarProxyApi). Small working
// replacement.
package unnamed;

public final class RegistrarBridgeApi extends RegistrarProxyApi {
    public RegistrarBridgeApi(PlatformContextHolder registrar) {
        super(registrar);
    }
}
