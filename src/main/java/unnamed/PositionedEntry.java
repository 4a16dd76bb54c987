/*
 * Immutable entry that carries only its int position in a sequence.
 */
package unnamed;

/**
 * An entry with its position in a sequence.
 */
public final class PositionedEntry {
    public final int position;

    public PositionedEntry(int position) {
        this.position = position;
    }
}
