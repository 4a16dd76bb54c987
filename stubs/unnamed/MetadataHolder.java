// Contacts plug-in entry with metadata (stand-in for its base type): a small working replacement.
package unnamed;

public class MetadataHolder {
    public final Metadata metadata;

    public MetadataHolder(Metadata metadata) {
        this.metadata = metadata;
    }
}
