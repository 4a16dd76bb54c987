/*
 * An immutable wrapper around a long. Its equality, hash and string form all come from that one
 * value.
 */
package unnamed;

public final class RequestNumber {
    public final long value;

    public RequestNumber(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RequestNumber)) {
            return false;
        }
        return this.value == ((RequestNumber) other).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // A value of 42 prints as RequestNumber(value=42).
        return "RequestNumber(value=" + this.value + ")";
    }
}
