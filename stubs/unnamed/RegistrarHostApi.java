// The camera plug-in's proxy-API implementations (stand-in; see RegistrarProxyApi). Small working
// replacement.
package unnamed;

public final class RegistrarHostApi extends RegistrarProxyApi {
    public RegistrarHostApi(PlatformContextHolder registrar) {
        super(registrar);
    }
}
