// AndroidX CameraPipe: capture session factory with a variant flag (plain stand-in for the camera device).
package unnamed;

/**
 * Makes capture sessions; variant 1 is high speed.
 */
public class ConfigurableSessionFactory extends CameraPart implements SessionFactory {
    public ConfigurableSessionFactory(ThreadPool threadPool, GraphControl graphControl, GraphConfig graphConfig, int variant) {
        super(threadPool, graphControl, graphConfig, variant);
    }
}
