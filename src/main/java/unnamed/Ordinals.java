/*
 * Turns stored enum codes back into ordinals; the code 0, which stands for null, gives -1.
 */
package unnamed;

/**
 * Helpers for enums stored as ordinal + 1 (0 standing for null).
 */
public final class Ordinals {
    private Ordinals() {
    }

    /** The ordinal of a value stored as ordinal + 1. */
    public static int indexOf(int value) {
        return value - 1;
    }
}
