/*
 * Parse exception that appends the recorded sniff failures to its message.
 */
package unnamed;

/**
 * Parse failure whose message also lists the sniff failures.
 */
public final class SniffFailureException extends MediaParseException {

  public final FrozenList failures;

  public SniffFailureException(String message, ArrayFrozenList result) {
    super(message, null, false, 1);
    this.failures = FrozenList.copyOf(result);
  }

  @Override
  public final String getMessage() {
    String message = super.getMessage();
    FrozenList failures = this.failures;
    // With no failures the base message is returned unchanged; otherwise the list follows on a new
    // line.
    return failures.isEmpty() ? message :
        message + "\nsniff failures: " + failures;
  }
}
