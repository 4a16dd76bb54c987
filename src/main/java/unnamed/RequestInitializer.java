package unnamed;

/**
 * Call back that fills in a request before it runs.
 */
public interface RequestInitializer {
    void initialize(RequestMetadata request);
}
