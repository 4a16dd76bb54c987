/*
 * Immutable key and value pair that carries named details, such as trace fields and arguments for
 * Dart methods.
 */
package unnamed;

/**
 * A key with its value, which may be null; the pair that map builders take.
 */
public final class NamedValue {
    public final String key;
    public final Object value;

    public NamedValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
