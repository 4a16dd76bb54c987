// Flutter's FlutterRenderer (stand-in; `a` is its FlutterJNI and `h()` its stopRenderingToSurface,
// under their shrunk names). Plain stand-in of the host: it hands a view's surface to the engine.
package io.flutter.embedding.engine.renderer;

import android.view.Surface;

import io.flutter.embedding.engine.FlutterJNI;

public class FlutterRenderer extends e {
    public final FlutterJNI a;
    public boolean rendering;

    public FlutterRenderer(FlutterJNI a) {
        this.a = a;
    }

    /** Draws into surface from now on, after stopping on the previous one. */
    public void startRenderingToSurface(Surface surface) {
        h();
        a.onSurfaceCreated(surface);
        rendering = true;
    }

    public void h() {
        if (rendering) {
            a.onSurfaceDestroyed();
            rendering = false;
        }
    }
}
