/*
 * Immutable pair of a camera state and an optional error, with equality over both fields; the
 * one-argument constructor leaves error null.
 */
package unnamed;

public final class CombinedCameraState {
    public final CameraError error;
    public final CameraStateType cameraState;

    public CombinedCameraState(CameraStateType cameraState) {
        this.cameraState = cameraState;
        this.error = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedCameraState)) {
            return false;
        }
        CombinedCameraState combinedCameraState = (CombinedCameraState) other;
        if (this.cameraState != combinedCameraState.cameraState) {
            return false;
        }
        if (!Equality.equal(this.error, combinedCameraState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // cameraState must be non-null or this throws; a null error adds 0, so the result is
        // cameraState.hashCode() * 31 plus the error's hash.
        int iHashCode = this.cameraState.hashCode() * 31;
        CameraError cameraError = this.error;
        return iHashCode + (cameraError == null ? 0 : cameraError.hashCode());
    }

    @Override
    public final String toString() {
        return "CombinedCameraState(state=" + this.cameraState + ", error=" + this.error + ")";
    }

    public CombinedCameraState(CameraStateType cameraState, CameraError error) {
        this.cameraState = cameraState;
        this.error = error;
    }
}
