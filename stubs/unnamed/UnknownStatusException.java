// Google Play services (FIDO): a status string that SupportStatus does not know. Small working replacement.
package unnamed;

public final class UnknownStatusException extends Exception {
    public UnknownStatusException(String status) {
        super("Status " + status + " not supported");
    }
}
