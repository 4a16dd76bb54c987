package unnamed;

/**
 * Receives the result of a piece of work.
 */
public interface ResultSink {
    void complete(Object result);
}
