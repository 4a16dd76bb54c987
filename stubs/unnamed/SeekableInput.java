// Media3 extractor: ExtractorInput, reduced to the peeking a seeker does (small working replacement).
package unnamed;

/**
 * An input read at its current position; peeking does not move that position.
 */
public interface SeekableInput {
    long getPosition();

    long getLength();

    /** Copies the next length bytes into target at offset without advancing the position. */
    void peekFully(byte[] target, int offset, int length);
}
