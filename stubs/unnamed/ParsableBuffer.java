// Media3 common: ParsableByteArray, the parts a TS seeker uses (small working replacement).
package unnamed;

/**
 * A byte array with a read position and a limit.
 */
public class ParsableBuffer {
    public byte[] data = new byte[0];
    public int limit;
    public int position;

    public void resetData(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /** Makes room for size bytes (reallocating only when too small) and rewinds. */
    public void resetSize(int size) {
        if (data.length < size) {
            data = new byte[size];
        }
        limit = size;
        position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    /**
     * There is no range check here, whereas Media3's setPosition throws IllegalArgumentException
     * for a position outside 0 to limit.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
