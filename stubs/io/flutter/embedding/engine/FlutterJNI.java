// Flutter's engine link (stand-in for FlutterJNI). Plain stand-in of the host: it keeps the surface
// the engine would draw into and that surface's size.
package io.flutter.embedding.engine;

import android.view.Surface;

public class FlutterJNI {
    public Surface surface;
    public boolean hasSurface;
    public int width;
    public int height;

    /**
     * Only stores the surface, whereas Flutter's FlutterJNI hands it to the native engine.
     */
    public void onSurfaceCreated(Surface surface) {
        this.surface = surface;
        this.hasSurface = true;
    }

    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void onSurfaceDestroyed() {
        this.surface = null;
        this.hasSurface = false;
    }
}
