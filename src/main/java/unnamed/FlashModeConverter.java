/*
 * Maps a raw index onto FlashMode.values(); -1, or any value at or past the count, gives null
 * rather than throwing.
 */
package unnamed;

/**
 * FlashMode's companion: finds a mode by its raw number, the declaration order.
 */
public final class FlashModeConverter {
    /** The mode numbered raw, or null when raw is out of range. */
    public FlashMode ofRaw(int raw) {
        FlashMode[] modes = FlashMode.values();
        return raw >= 0 && raw < modes.length ? modes[raw] : null;
    }
}
