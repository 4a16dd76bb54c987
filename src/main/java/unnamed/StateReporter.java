package unnamed;

/**
 * Reports a call made in the wrong state. An instance is the removal callback a sparse lookup
 * (ProviderHolder kind 13) keeps.
 */
public class StateReporter {
    /** Always throws IllegalStateException(prefix + state). */
    public static void reportState(Object state, String prefix) {
        throw new IllegalStateException(prefix + state);
    }
}
