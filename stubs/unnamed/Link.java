// Contacts plug-in web link (stand-in for its value type): a small working replacement.
package unnamed;

public final class Link extends MetadataHolder {
    public final String url;
    public final Text label;

    public Link(String url, Text label, Metadata metadata) {
        super(metadata);
        this.url = url;
        this.label = label;
    }
}
