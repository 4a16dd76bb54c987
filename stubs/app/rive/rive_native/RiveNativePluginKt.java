// Rive's native renderer bridge (stand-in for rive_native's RiveNativePluginKt). Plain stand-in of
// the renderer: each handle is a record of the surface and size it draws into.
package app.rive.rive_native;

import android.view.Surface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class RiveNativePluginKt {
    /** One native renderer: its target and whether the target is gone. */
    public static final class Renderer {
        public final Surface surface;
        public final int width;
        public final int height;
        public volatile boolean destroyed;

        Renderer(Surface surface, int width, int height) {
            this.surface = surface;
            this.width = width;
            this.height = height;
        }
    }

    /** Live renderers by handle; a handle is never 0. */
    public static final Map<Long, Renderer> renderers = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(1);

    private RiveNativePluginKt() {
    }

    public static long createRiveRenderer(Surface surface, int width, int height) {
        long handle = nextHandle.getAndIncrement();
        renderers.put(handle, new Renderer(surface, width, height));
        return handle;
    }

    /** The surface went away; the renderer stays until destroyed. */
    public static void markDestroyedRiveRenderer(long handle) {
        Renderer renderer = renderers.get(handle);
        if (renderer != null) {
            renderer.destroyed = true;
        }
    }

    public static void destroyRiveRenderer(long handle) {
        renderers.remove(handle);
    }
}
