// The camera plug-in's proxy-API implementations (stand-in; R8 merged them into four classes): each
// reaches the context, display and main thread through its registrar. Small working replacement.
package unnamed;

public class RegistrarProxyApi {
    public final PlatformContextHolder registrar;

    public RegistrarProxyApi(PlatformContextHolder registrar) {
        this.registrar = registrar;
    }
}
