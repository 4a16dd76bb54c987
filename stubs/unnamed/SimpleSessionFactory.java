// AndroidX CameraPipe: legacy capture session factory (plain stand-in for the camera device).
package unnamed;

/**
 * Makes capture sessions the oldest way.
 */
public class SimpleSessionFactory extends CameraPart implements SessionFactory {
    public SimpleSessionFactory(GraphControl graphControl, ThreadPool threadPool) {
        super(graphControl, threadPool);
    }
}
