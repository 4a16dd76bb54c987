// Media3: FullSegmentEncryptionKeyCache (small working replacement): key bytes by key URI.
package unnamed;

public final class SessionStore {
    /** From Uri to byte[]. */
    public final LruMap cache;

    public SessionStore(int maxSize) {
        this.cache = new LruMap(maxSize);
    }
}
