package unnamed;

import java.util.UUID;

/**
 * One DRM scheme's init data: the scheme id, the data's MIME type and the data.
 */
public final class SchemeEntry {
    public final UUID uuid;
    public final String mimeType;
    public final byte[] data;

    public SchemeEntry(UUID uuid, String mimeType, byte[] data) {
        this.uuid = uuid;
        this.mimeType = mimeType;
        this.data = data;
    }
}
