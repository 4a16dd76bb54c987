// AndroidX camera-pipe: a camera id as a value (stand-in for its CameraId value class). Small
// working replacement.
package unnamed;

public final class CameraId {
    public final String value;

    public CameraId(String value) {
        this.value = value;
    }

    /** Throws IllegalArgumentException for an empty id. */
    public static void validate(String value) {
        if (value.isEmpty()) {
            throw new IllegalArgumentException("CameraId cannot be empty");
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraId && value.equals(((CameraId) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "CameraId(" + value + ")";
    }
}
