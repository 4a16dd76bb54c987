/*
 * An immutable pair of name and amount; amount is stored as given, with no clamping to 0..1.
 */
package unnamed;

/**
 * An effect on a clip, by name, at a strength from 0 (off) to 1.
 */
public final class ClipEffect {
    public final String name;
    public final double amount;

    public ClipEffect(String name, double amount) {
        this.name = name;
        this.amount = amount;
    }
}
