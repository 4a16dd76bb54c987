// Firebase transport (cct backend): the value class of BatchedLogRequest. Small working replacement.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BatchedRequestImpl extends BatchedRequest {
    /** The log requests of the batch, in sending order. */
    public final ArrayList logRequests;

    public BatchedRequestImpl(List logRequests) {
        // Copies the list; the AutoValue class keeps the caller's list itself.
        this.logRequests = new ArrayList(logRequests);
    }
}
