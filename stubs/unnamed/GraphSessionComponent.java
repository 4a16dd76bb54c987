// AndroidX CameraPipe: the controller component of one graph (plain stand-in for the camera device).
package unnamed;

/**
 * The camera controller of one graph and what it is made from. modules: 1 BackendRef,
 * 2 GraphConfig, 3 FrameCoordinator, 4 GraphControl, 5 GraphStateListener, 6 GraphRegistry.
 * controller, scope, opener and sessionFactory build once; the session factories on each get().
 */
public class GraphSessionComponent {
    public final GraphComponent graphComponent;
    public final ValueBundle modules;
    public final InstanceProvider controller, scope, opener, sessionFactory;
    public final ProviderHolder baseSessionFactory, legacySessionFactory, highSpeedSessionFactory,
            extensionSessionFactory, modernSessionFactory;

    public GraphSessionComponent(GraphComponent graphComponent, ValueBundle modules) {
        this.graphComponent = graphComponent;
        this.modules = modules;
        InstanceProvider[] providers = new InstanceProvider[4];
        for (int i = 0; i < providers.length; i++) {
            LazyValue value = new LazyValue(new ProviderHolder(i, 2, graphComponent, this)::get);
            providers[i] = value::get;
        }
        controller = providers[0];
        scope = providers[1];
        opener = providers[2];
        sessionFactory = providers[3];
        baseSessionFactory = new ProviderHolder(4, 2, graphComponent, this);
        legacySessionFactory = new ProviderHolder(5, 2, graphComponent, this);
        highSpeedSessionFactory = new ProviderHolder(6, 2, graphComponent, this);
        extensionSessionFactory = new ProviderHolder(7, 2, graphComponent, this);
        modernSessionFactory = new ProviderHolder(8, 2, graphComponent, this);
    }
}
