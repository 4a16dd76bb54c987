// Contacts plug-in organization (stand-in for its value type): a small working replacement.
package unnamed;

public final class OrganizationContact extends MetadataHolder {
    public final String name;
    public final String jobTitle;
    public final String departmentName;
    public final String phoneticName;
    public final String jobDescription;
    public final String symbol;
    public final String officeLocation;

    public OrganizationContact(String name, String jobTitle, String departmentName, String phoneticName,
            String jobDescription, String symbol, String officeLocation, Metadata metadata) {
        super(metadata);
        this.name = name;
        this.jobTitle = jobTitle;
        this.departmentName = departmentName;
        this.phoneticName = phoneticName;
        this.jobDescription = jobDescription;
        this.symbol = symbol;
        this.officeLocation = officeLocation;
    }
}
