package unnamed;

/**
 * A subscription (R8-merged, int kind) to target; cancel ends it.
 */
public class Subscription {
    public final int kind;
    public final Object target;

    public Subscription(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void cancel() {
        throw new IllegalStateException("Unknown subscription kind " + kind);
    }
}
