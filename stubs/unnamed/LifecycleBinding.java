// The camera plug-in's hook to the host's lifecycle (stand-in; the registrar only holds one). Small
// working replacement.
package unnamed;

public interface LifecycleBinding {
}
