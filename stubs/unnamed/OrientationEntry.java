// Media3 muxer: Mp4OrientationData (small working replacement).
package unnamed;

/**
 * The rotation an MP4 file asks players to apply: 0, 90, 180 or 270 degrees.
 */
public class OrientationEntry {
    public final int degrees;

    public OrientationEntry(int degrees) {
        this.degrees = degrees;
    }
}
