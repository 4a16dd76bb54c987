/*
 * Fields are final and filled once, and the casts a reader applies to left and right depend on
 * kind.
 */
package unnamed;

/**
 * Two values kept together; kind tells what the pair stands for (26: an app component and the
 * camera component made under it; in a graph module: the backend and the graph config).
 */
public class LinkedPair {
    public final int kind;
    public final Object left;
    public final Object right;

    public LinkedPair(int kind, Object left, Object right) {
        this.kind = kind;
        this.left = left;
        this.right = right;
    }
}
