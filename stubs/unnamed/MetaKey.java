// DataStore Preferences key (stand-in for Preferences.Key): a small working replacement, a name.
package unnamed;

public final class MetaKey {
    public final String name;

    public MetaKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MetaKey && ((MetaKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
