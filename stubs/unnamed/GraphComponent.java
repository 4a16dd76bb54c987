// AndroidX CameraPipe: the pipe-wide component (plain stand-in for the camera device).
package unnamed;

import java.util.concurrent.Executor;

/**
 * What every graph of one camera pipe shares, each handed out by a provider.
 */
public class GraphComponent {
    public final InstanceProvider threadPool, streamRegistry, pipeConfig, threadConfig, backends, timeSource, cameraStatus,
            parentJob, openerDeps, errorListener, metadataCache, pipeRoot, sessionSupport;

    public GraphComponent(Executor executor, CameraDevices devices, TimeSource clock, ErrorListener errors) {
        threadPool = of(new ThreadPool(executor));
        streamRegistry = of(new StreamRegistry());
        pipeConfig = of(new PipeConfig());
        threadConfig = of(new ThreadConfig());
        backends = of(new Backends());
        timeSource = of(clock);
        cameraStatus = of(new CameraStatus());
        parentJob = of(new ParentJob());
        openerDeps = of(devices);
        errorListener = of(errors);
        metadataCache = of(new MetadataCache());
        pipeRoot = of(new PipeRoot(new GraphRegistry(new ComponentFactory(this), devices)));
        sessionSupport = of(new SessionSupport());
    }

    static InstanceProvider of(Object value) {
        return () -> value;
    }
}
