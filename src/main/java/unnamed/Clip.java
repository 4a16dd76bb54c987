/*
 * Value type for a clip identified only by its index, usable as a ClipKey; equality, hashing and
 * text form depend on index alone.
 */
package unnamed;

public final class Clip implements ClipKey {
    public final int index;

    public Clip(int index) {
        this.index = index;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Clip)) {
            return false;
        }
        Clip it = (Clip) other;
        return index == it.index;
    }

    public final int hashCode() {
        return Integer.hashCode(index);
    }

    public final String toString() {
        return TextUtils2.wrap(index, "Clip(index=", ")");
    }
}
