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
        InstanceProvider[] providers = new InstanceProvider[18];
        for (int i = 1; i < providers.length; i++) {
            LazyValue value = new LazyValue(new ProviderHolder(i, 3, owner, this)::get);
            providers[i] = value::get;
        }
        cameraInfo = providers[1];
        registry = providers[2];
        frameCoordinator = providers[3];
        internalListener = providers[4];
        listeners = providers[5];
        timestampListener = providers[6];
        graphControl = providers[7];
        lazyController = new LazyValue(providers[8]::get);
        graphStateListener = providers[9];
        timestampFix = providers[10];
        clockSync = providers[11];
        inputProcessor = providers[12];
        surfaceMap = providers[13];
        scope = providers[14];
        outputProcessor = providers[15];
        streamGraph = providers[16];
        bufferPool = providers[17];
    }
}
