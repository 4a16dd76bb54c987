// AndroidX CameraPipe: the pipe's graph factory root (plain stand-in for the camera device).
package unnamed;

/**
 * Where a pipe makes its graphs.
 */
public class PipeRoot {
    public final Object graphFactory;

    public PipeRoot(Object graphFactory) {
        this.graphFactory = graphFactory;
    }
}
