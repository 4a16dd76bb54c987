/*
 * A named key passed to ValueTarget.set to choose which int to store.
 */
package unnamed;

/** Names one int setting that a ValueTarget holds. Keys compare by identity. */
public final class ValueKey {
    public final String name;

    public ValueKey(String name) {
        this.name = name;
    }
}
