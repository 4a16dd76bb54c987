// Media3: an HLS segment's encryption key (small working replacement). HlsChunkSource only stores it, so it has no members.
package unnamed;

public interface SegmentKey {
}
