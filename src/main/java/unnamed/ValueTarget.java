/*
 * Receives int settings; the key chooses which setting the value is stored under.
 */
package unnamed;

/** Holds int settings under ValueKeys. */
public interface ValueTarget {
    void set(ValueKey key, int value);
}
