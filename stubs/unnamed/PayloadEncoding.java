// Stands for the telemetry transport's Encoding: small working replacement.
package unnamed;

/**
 * A payload encoding by name ("proto", "json"); equal when the names are.
 */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PayloadEncoding && name.equals(((PayloadEncoding) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
