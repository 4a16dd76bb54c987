/*
 * Mutable boolean box that lambdas can capture and update, tagged with an int kind.
 */
package unnamed;

/** A boolean that closures share and change (R8 merged such holders; kind 1 is the registrar's). */
public final class MutableFlag {
    public final int kind;
    public boolean value;

    public MutableFlag(int kind) {
        this.kind = kind;
    }
}
