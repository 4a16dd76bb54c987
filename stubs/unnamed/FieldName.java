// Firebase encoders: FieldDescriptor, the name a field is written under. Small working replacement.
package unnamed;

public final class FieldName {
    public final String name;

    private FieldName(String name) {
        this.name = name;
    }

    public static FieldName of(String name) {
        return new FieldName(name);
    }
}
