/*
 * Base for typed boxes: one built with a type code prints it as four characters, and one built
 * without a code prints the default object string.
 */
package unnamed;

public abstract class Box {
    public int flags;
    public final int kind;

    public static String toFourCc(int fourCc) {
        // Each byte, from high to low, becomes one char, so bytes 0x41, 0x42, 0x43, 0x44 give
        // ABCD.
        return "" + ((char) ((fourCc >> 24) & 255)) + ((char) ((fourCc >> 16) & 255)) + ((char) ((fourCc >> 8) & 255)) + ((char) (fourCc & 255));
    }

    public Box(int boxType) {
        this.kind = 1;
        this.flags = boxType;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    public boolean hasFlags(int flag) {
        return (this.flags & flag) == flag;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return toFourCc(this.flags);
            default:
                return super.toString();
        }
    }

    public Box() {
        this.kind = 0;
    }
}
