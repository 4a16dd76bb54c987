// AndroidX CameraPipe: camera controller parts (plain stand-in for the camera device).
package unnamed;

/**
 * What a camera controller is made from.
 */
public class ControllerFactory {
    public ThreadPool threadPool;
    public GraphConfig graphConfig;
    public GraphControl graphControl;
    public Backends backends;
    public StreamRegistry streamRegistry;
}
