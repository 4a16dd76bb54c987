// Media3: the playlist tracker's per-URL bundle (small working replacement).
package unnamed;

public final class PlaylistEntry {
    public final Variant variant;
    /** The last loaded media playlist, null until one loads. */
    public HlsMediaPlaylist snapshot;

    public PlaylistEntry(Variant variant) {
        this.variant = variant;
    }
}
