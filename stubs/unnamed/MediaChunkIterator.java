// Media3: MediaChunkIterator (small working replacement): walks the upcoming chunks of a track.
package unnamed;

import java.util.Collections;

public interface MediaChunkIterator {
    /**
     * Before any next() call, this shared EMPTY reports isEnded() as false, because its index
     * starts at -1, unlike Media3's EMPTY, whose isEnded() is always true; its first next() still
     * returns false.
     */
    MediaChunkIterator EMPTY = new ListChunkIterator(0, Collections.emptyList());

    /** Moves to the next chunk; false when there is none. */
    boolean next();

    boolean isEnded();

    long getChunkStartTimeUs();

    long getChunkEndTimeUs();
}
