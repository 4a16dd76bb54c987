// Stands for CameraX's capture progress tracker: small working replacement.
package unnamed;

/**
 * Whether a capture has started and whether it has finished; read and written on the main thread.
 */
public final class CaptureTracker {
    public boolean started;
    public boolean finished;
}
