package unnamed;

/** The listener a ServiceRequestPair keeps with its Config. */
public interface Listener {
}
