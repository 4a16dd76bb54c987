/*
 * Reads the system property once, when the class loads; later changes to the property have no
 * effect.
 */
package unnamed;

/**
 * Settings of the futures: enabled tells whether cancelling gives a cause with a stack trace, as
 * the system property guava.concurrent.generate_cancellation_cause asks.
 */
public final class BaseFuture {
    public static final boolean enabled = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");

    private BaseFuture() {
    }
}
