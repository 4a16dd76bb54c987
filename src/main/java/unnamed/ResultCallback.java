package unnamed;

/**
 * Receives the outcome of a call as one CallResult.
 */
public interface ResultCallback {
    void onResult(CallResult result);
}
