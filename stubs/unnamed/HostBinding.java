// The camera plug-in's hook to the host activity's permission results (stand-in; the registrar only
// holds one). Small working replacement.
package unnamed;

public interface HostBinding {
}
