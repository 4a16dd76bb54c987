// Media3 extractor: BinarySearchSeeker.TimestampSeeker (small working replacement).
package unnamed;

/**
 * Finds where in an input a timestamp lies, for a binary-search seek.
 */
public interface TimestampSeeker {
    SearchResult searchTimestamp(SeekableInput input, long targetTimestampUs);

    void flushBuffer();
}
