// Media3: a multivariant playlist's variant (small working replacement): its URL and alternative URLs.
package unnamed;

import android.net.Uri;

import java.util.HashMap;

public final class Variant {
    public final Uri url;
    /** Alternative URLs of the same variant (Uri values), by pathway key. */
    public final HashMap urlsByKey = new HashMap();

    public Variant(Uri url) {
        this.url = url;
    }

    public Uri getUrl() {
        return url;
    }
}
