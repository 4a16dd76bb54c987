/*
 * Picks a new array size for builders, growing by about half and jumping to a power of two for
 * larger requests.
 */
package unnamed;

/**
 * Array growth for builders.
 */
public final class CapacityUtil {
    private CapacityUtil() {
    }

    /**
     * At least minCapacity: oldCapacity grown by half plus one, or the next power of two above
     * minCapacity - 1 when that is not enough, capped at Integer.MAX_VALUE.
     */
    public static int expand(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
        }
        // A capacity of 10 grows to 10 + 5 + 1 = 16; a minCapacity of 40 instead gives
        // highestOneBit(39) << 1 = 64.
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
