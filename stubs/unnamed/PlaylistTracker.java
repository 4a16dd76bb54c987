// Media3: HlsPlaylistTracker (small working replacement): the loaded playlists and URL exclusions,
// kept as plain state that the loader fills.
package unnamed;

import android.net.Uri;

import java.util.HashMap;

public final class PlaylistTracker {
    public final MasterPlaylist masterPlaylist;
    public final HashMap<Uri, PlaylistEntry> playlistBundles = new HashMap<>();
    /** Per Uri, the elapsed-realtime ms until which it is excluded. */
    public final HashMap<Uri, Long> excludeUntilMs = new HashMap<>();
    public boolean partsEnabled;
    public long initialStartTimeUs;

    public PlaylistTracker(MasterPlaylist masterPlaylist) {
        this.masterPlaylist = masterPlaylist;
    }

    public boolean isUrlExcluded(Uri url, long nowMs) {
        Long until = excludeUntilMs.get(url);
        return until != null && until > nowMs;
    }

    /** A variant is excluded when its URL and every alternative URL are. */
    public boolean isVariantExcluded(Variant variant, long nowMs) {
        if (!isUrlExcluded(variant.getUrl(), nowMs)) {
            return false;
        }
        for (Object url : variant.urlsByKey.values()) {
            if (!isUrlExcluded((Uri) url, nowMs)) {
                return false;
            }
        }
        return true;
    }

    /** Whether a media playlist has loaded for url. */
    public boolean isSnapshotValid(Uri url) {
        // Any loaded snapshot counts as valid here, unlike Media3, which also treats a live
        // playlist as stale once long unrefreshed.
        PlaylistEntry entry = playlistBundles.get(url);
        return entry != null && entry.snapshot != null;
    }

    /** The last loaded playlist for url, or null. forPlayback is not used here. */
    public HlsMediaPlaylist getPlaylistSnapshot(boolean forPlayback, Uri url) {
        PlaylistEntry entry = playlistBundles.get(url);
        return entry == null ? null : entry.snapshot;
    }
}
