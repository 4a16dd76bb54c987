package unnamed;

/** A configuration that a ServiceRequestPair keeps with its Listener. */
public class Config {
}
