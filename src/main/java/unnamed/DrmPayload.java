/*
 * Holds a DRM scheme UUID, raw data bytes and scheme entries, stored as the references given.
 */
package unnamed;

import java.util.UUID;

public final class DrmPayload {

  public final UUID uuid;

  public final byte[] data;

  public final SchemeEntry[] schemeDatas;

  public DrmPayload(UUID uuid, byte[] data, SchemeEntry[] schemeDatas) {
    this.uuid = uuid;
    this.data = data;
    this.schemeDatas = schemeDatas;
  }
}
