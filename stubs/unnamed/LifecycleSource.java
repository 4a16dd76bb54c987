// The camera plug-in's lifecycle owner (stand-in for androidx LifecycleOwner as the plug-in sees it):
// what the camera's use cases are bound to. Small working replacement.
package unnamed;

public interface LifecycleSource {
}
