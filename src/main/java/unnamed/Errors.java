/*
 * Forwards an argument failure message to IllegalStateReporter.invalidArgument.
 */
package unnamed;

/**
 * Outlined argument failures.
 */
public final class Errors {
    private Errors() {
    }

    public static void illegalArgument(String message) {
        IllegalStateReporter.invalidArgument(message);
    }
}
