// Media3 extractor: BinarySearchSeeker.TimestampSearchResult (small working replacement).
package unnamed;

/**
 * The outcome of one timestamp search. type 0: found at bytePosition; -1: the target lies before
 * the searched window (timeUs is the first value seen); -2: after it (timeUs is the last value,
 * bytePosition where to go on); -3: nothing found.
 */
public class SearchResult {
    public static final SearchResult NOT_FOUND = new SearchResult(-3, -9223372036854775807L, -1);

    public final int type;
    public final long timeUs;
    public final long bytePosition;

    public SearchResult(int type, long timeUs, long bytePosition) {
        this.type = type;
        this.timeUs = timeUs;
        this.bytePosition = bytePosition;
    }
}
