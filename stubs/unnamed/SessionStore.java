// Media3: FullSegmentEncryptionKeyCache (small working replacement): key bytes by key URI.
package unnamed;

public final class SessionStore {
    /** An LruMap from Uri to byte[]. */
    public final Object cache;

    public SessionStore(int maxSize) {
        this.cache = new LruMap(maxSize);
    }
}
