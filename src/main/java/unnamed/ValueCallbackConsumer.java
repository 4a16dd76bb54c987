/*
 * Consumer that casts its argument to ValueTarget and sets the stored target key to the stored
 * value. A non-ValueTarget argument throws ClassCastException.
 */
package unnamed;

public final class ValueCallbackConsumer implements ValueConsumer {
    public final int kind;
    public final int value;
    public final ValueKey target;

    public ValueCallbackConsumer(ValueKey target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void accept(Object o) {
        // kind selects a branch, but every branch makes the same set call.
        switch (kind) {
            case 0:
                ((ValueTarget) o).set(target, value);
                break;
            default:
                ((ValueTarget) o).set(target, value);
                break;
        }
    }
}
