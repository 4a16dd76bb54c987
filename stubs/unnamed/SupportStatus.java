// Google Play services (FIDO): the token-binding status of a ProtocolId. Small working replacement.
package unnamed;

public enum SupportStatus {
    SUPPORTED("supported"),
    NOT_SUPPORTED("not-supported");

    /** The status as it is written and parcelled. */
    public final String value;

    SupportStatus(String value) {
        this.value = value;
    }

    public static SupportStatus fromString(String value) throws UnknownStatusException {
        for (SupportStatus status : values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        throw new UnknownStatusException(value);
    }
}
