// Media3: HlsMultivariantPlaylist (small working replacement): only the segment flag is used here.
package unnamed;

public final class MasterPlaylist {
    /** EXT-X-INDEPENDENT-SEGMENTS: every segment can be decoded on its own. */
    public final boolean independentSegments;

    public MasterPlaylist(boolean independentSegments) {
        this.independentSegments = independentSegments;
    }
}
