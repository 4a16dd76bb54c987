/*
 * Abstract base holding a fixed name, which toString returns as it is.
 */
package unnamed;

public abstract class NamedItem {
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
