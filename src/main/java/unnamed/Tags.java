package unnamed;

/**
 * Log tags and small media helpers.
 */
public final class Tags {
    private Tags() {
    }

    public static final String TAG = "Media";
}
