// Stands for Media3's MediaPeriodId: small working replacement.
package unnamed;

/**
 * Names a media period of the playlist.
 */
public class ThreadKey {
    public final String id;

    public ThreadKey(String id) {
        this.id = id;
    }
}
