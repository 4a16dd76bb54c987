// Firebase transport (cct backend): BatchedLogRequest, the requests sent in one upload. Small working replacement.
package unnamed;

/**
 * Declares no members, unlike BatchedLogRequest, which has getLogRequests.
 */
public abstract class BatchedRequest {
}
