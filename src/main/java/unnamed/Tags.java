package unnamed;

/**
 * Shared constants and small media helpers.
 */
public final class Tags {
    private Tags() {
    }

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
}
