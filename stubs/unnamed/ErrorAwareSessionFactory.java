// AndroidX CameraPipe: session-configuration session factory (plain stand-in for the camera device).
package unnamed;

/**
 * Makes capture sessions from a session configuration and reports camera errors.
 */
public class ErrorAwareSessionFactory extends CameraPart implements SessionFactory {
    public ErrorAwareSessionFactory(ThreadPool threadPool, GraphConfig graphConfig, GraphControl graphControl, ErrorListener errorListener, StreamRegistry streamRegistry) {
        super(threadPool, graphConfig, graphControl, errorListener, streamRegistry);
    }
}
