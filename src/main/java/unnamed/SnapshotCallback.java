package unnamed;

/**
 * Told when a snapshot could not be taken.
 */
public interface SnapshotCallback {
    void fail(Exception error);
}
