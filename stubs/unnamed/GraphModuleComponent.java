// AndroidX CameraPipe: the component of one camera graph (plain stand-in for the camera device).
package unnamed;

/**
 * One graph's objects. Each provider builds its object once, on first get(), through a kind-3
 * ProviderHolder with this component and the pipe component. link holds the BackendRef (left) and
 * the GraphConfig (right).
 */
public class GraphModuleComponent {
    public final LinkedPair link;
    public final InstanceProvider cameraInfo, registry, frameCoordinator, internalListener, listeners, timestampListener,
            graphControl, graphStateListener, timestampFix, clockSync, inputProcessor, surfaceMap, scope, outputProcessor,
            streamGraph, bufferPool;
    /** The graph's camera controller, made when first asked for. */
    public final LazyValue lazyController;

    public GraphModuleComponent(GraphComponent owner, LinkedPair link) {
        this.link = link;
        InstanceProvider[] p = new InstanceProvider[18];
        for (int i = 1; i < p.length; i++) {
            LazyValue value = new LazyValue(new ProviderHolder(i, 3, owner, this)::get);
            p[i] = value::get;
        }
        cameraInfo = p[1];
        registry = p[2];
        frameCoordinator = p[3];
        internalListener = p[4];
        listeners = p[5];
        timestampListener = p[6];
        graphControl = p[7];
        lazyController = new LazyValue(p[8]::get);
        graphStateListener = p[9];
        timestampFix = p[10];
        clockSync = p[11];
        inputProcessor = p[12];
        surfaceMap = p[13];
        scope = p[14];
        outputProcessor = p[15];
        streamGraph = p[16];
        bufferPool = p[17];
    }
}
