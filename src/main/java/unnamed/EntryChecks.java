/*
 * Rejects null map keys and values with messages that show the whole entry.
 */
package unnamed;

/**
 * Null checks for map entries.
 */
public final class EntryChecks {
    private EntryChecks() {
    }

    /** Throws NullPointerException naming the entry when its key or value is null. */
    public static void checkNotNull(Object key, Object value) {
        // The key is checked first, so when both are null the message names the key, as null=null.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
