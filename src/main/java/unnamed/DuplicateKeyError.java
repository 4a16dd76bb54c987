/*
 * Records a key clash and builds the IllegalArgumentException for it without throwing it.
 */
package unnamed;

/**
 * A key given twice to a map builder, with both of its values.
 */
public final class DuplicateKeyError {
    public final Object key;
    public final Object first;
    public final Object second;

    public DuplicateKeyError(Object key, Object first, Object second) {
        this.key = key;
        this.first = first;
        this.second = second;
    }

    /**
     * Key a with values 1 and 2 gives "Multiple entries with same key: a=1 and a=2"; the caller
     * decides whether to throw.
     */
    public RuntimeException toException() {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + first + " and " + key + "=" + second);
    }
}
