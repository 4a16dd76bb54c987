/*
 * Stores only the kind number; DEFAULT uses kind 0.
 */
package unnamed;

/**
 * A callback slot chosen by kind: 9 is a retry strategy, 22 the graph's state callbacks.
 */
public class CallbackHolder {
    public static final CallbackHolder DEFAULT = new CallbackHolder(0);

    public final int kind;

    public CallbackHolder(int kind) {
        this.kind = kind;
    }
}
