// Media3 muxer: the MP4 metadata collector (small working replacement).
package unnamed;

/**
 * Metadata gathered for an MP4 file before it is written.
 */
public class MetadataSink {
    /** Clockwise rotation in degrees for players to apply. */
    public int orientation;

    public void addMetadata(OrientationEntry entry) {
        orientation = entry.degrees;
    }
}
