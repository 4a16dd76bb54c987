// Stands for the telemetry transport's component builders (R8-merged, int kind): small working replacement.
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executors;

/**
 * Kind 12 builds the transport runtime's component from the application context.
 */
public final class ComponentBuilder {
    public final int kind;
    public final boolean flag;
    public Context context;

    public ComponentBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public RuntimeComponent build() {
        if (kind != 12) {
            throw new IllegalStateException("Unknown builder kind " + kind);
        }
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        RuntimeConfig config = new RuntimeConfig(30000L);
        EventScheduler scheduler = new EventScheduler(config);
        UploadCoordinator uploader = new UploadCoordinator(Executors.newSingleThreadExecutor(), scheduler);
        return new RuntimeComponent(ScopedProvider.wrap(() -> new EventTransportRuntime(
                SystemClock::elapsedRealtime, System::currentTimeMillis, scheduler, config, uploader)));
    }
}
