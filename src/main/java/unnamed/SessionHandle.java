package unnamed;

/**
 * Names an open session.
 */
public interface SessionHandle {
}
