// Contacts plug-in metadata (stand-in for its Metadata value type): a small working replacement
// holding one value.
package unnamed;

public final class Metadata {
    public final Object value;

    public Metadata(Object value) {
        this.value = value;
    }
}
