/*
 * Reads a window of a shared array, so later writes to that array show through.
 */
package unnamed;

import java.util.Objects;

/**
 * A byte string over length bytes of an array, starting at offset; the array is shared, not copied.
 */
public final class ByteSequenceSource {
    public final byte[] bytes;
    public final int offset;
    public final int length;

    public ByteSequenceSource(byte[] bytes, int offset, int length) {
        Objects.checkFromIndexSize(offset, length, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    public int length() {
        return length;
    }

    public byte byteAt(int index) {
        // index is checked against length, not against the array, so index 3 of a 3-byte window
        // throws even when the array goes on.
        return bytes[offset + Objects.checkIndex(index, length)];
    }
}
