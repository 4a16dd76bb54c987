package unnamed;

/**
 * A resource held for a session, released by close.
 */
public interface SessionResource extends AutoCloseable {
    @Override
    void close();
}
