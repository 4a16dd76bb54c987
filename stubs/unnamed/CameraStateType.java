// AndroidX camera core: the states a camera goes through (stand-in for its camera-state type).
// Small working replacement.
package unnamed;

public enum CameraStateType {
    PENDING_OPEN,
    OPENING,
    OPEN,
    CLOSING,
    CLOSED
}
