// Stands for the telemetry transport's DI component: small working replacement.
package unnamed;

/**
 * Gives the transport runtime, made once.
 */
public final class RuntimeComponent {
    public final Provider runtimeProvider;

    public RuntimeComponent(Provider runtimeProvider) {
        this.runtimeProvider = runtimeProvider;
    }
}
