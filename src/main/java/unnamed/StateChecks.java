/*
 * Non-instantiable static helper that passes a condition to Checks.checkState.
 */
package unnamed;

/**
 * State checks.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void check(boolean condition) {
        Checks.checkState(condition);
    }
}
