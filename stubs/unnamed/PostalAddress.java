// Contacts plug-in postal address (stand-in for its value type): a small working replacement.
package unnamed;

public final class PostalAddress extends MetadataHolder {
    public final String formatted;
    public final Text label;
    public final String street;
    public final String city;
    public final String state;
    public final String postalCode;
    public final String country;
    public final String poBox;
    public final String neighborhood;

    public PostalAddress(String formatted, Text label, String street, String city, String state, String postalCode,
            String country, String poBox, String neighborhood, Metadata metadata) {
        super(metadata);
        this.formatted = formatted;
        this.label = label;
        this.street = street;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.country = country;
        this.poBox = poBox;
        this.neighborhood = neighborhood;
    }
}
