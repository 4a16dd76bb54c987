// AndroidX camera core: why a camera is in its state, a code with an optional cause (stand-in for
// its camera-state error). Small working replacement.
package unnamed;

public final class CameraError {
    public final int code;
    public final Throwable cause;

    public CameraError(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CameraError)) {
            return false;
        }
        CameraError that = (CameraError) other;
        return code == that.code && Equality.equal(cause, that.cause);
    }

    @Override
    public int hashCode() {
        return 31 * code + (cause == null ? 0 : cause.hashCode());
    }

    @Override
    public String toString() {
        return "CameraError(code=" + code + ", cause=" + cause + ")";
    }
}
