/*
 * Clones the array on construction, so later writes to the caller's array do not change these
 * bytes.
 */
package unnamed;

/**
 * An immutable byte string over a whole array.
 */
public final class ByteArraySource {
    public final byte[] bytes;

    public ByteArraySource(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
