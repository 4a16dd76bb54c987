// A plug-in's permission-request reply (stand-in): the grant, or a request already running. Small
// working replacement.
package unnamed;

public interface PermissionCallback {
    void onPermissionResult(boolean granted);

    void onPermissionRequestInProgress();
}
