// The camera plug-in's proxy-API implementations (stand-in; see RegistrarProxyApi). Small working
// replacement.
package unnamed;

public final class RegistrarFlutterApi extends RegistrarProxyApi {
    public RegistrarFlutterApi(PlatformContextHolder registrar) {
        super(registrar);
    }
}
