// Stands for CameraX's ProcessingRequest: small working replacement.
package unnamed;

/**
 * A capture request with its id and the tracker of its progress.
 */
public final class CaptureRequestState {
    public final int requestId;
    public final CaptureTracker tracker;

    public CaptureRequestState(int requestId, CaptureTracker tracker) {
        this.requestId = requestId;
        this.tracker = tracker;
    }
}
