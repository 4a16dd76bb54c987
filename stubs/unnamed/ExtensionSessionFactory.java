// AndroidX CameraPipe: extension session factory (plain stand-in for the camera device).
package unnamed;

/**
 * Makes extension capture sessions.
 */
public class ExtensionSessionFactory extends CameraPart implements SessionFactory {
    public ExtensionSessionFactory(ThreadPool threadPool, GraphConfig graphConfig, GraphControl graphControl) {
        super(threadPool, graphConfig, graphControl);
    }
}
