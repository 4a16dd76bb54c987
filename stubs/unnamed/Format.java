// Media3: Format (small working replacement): only the role flags are used here.
package unnamed;

public final class Format {
    /** Bit 16384 marks a trick-play track. */
    public final int roleFlags;

    public Format(int roleFlags) {
        this.roleFlags = roleFlags;
    }
}
