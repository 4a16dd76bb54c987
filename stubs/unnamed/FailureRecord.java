// Google Play services: a connection failure awaiting resolution (plain stand-in for the sign-in services).
package unnamed;

/**
 * A connection failure and the client it belongs to.
 */
public class FailureRecord {
    public final ConnectionFailure result;
    public final int clientId;

    public FailureRecord(ConnectionFailure result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}
