// Flutter's FlutterSurfaceView (stand-in). Plain stand-in of the host: a SurfaceView whose surface
// events reach its FlutterRenderer through SurfaceCallback kind 0.
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class RenderSurfaceView extends SurfaceView {
    public FlutterRenderer renderer;
    public boolean paused;
    public boolean surfaceAvailable;

    public RenderSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceCallback(0, this));
    }

    public void connectSurfaceToRenderer() {
        renderer.startRenderingToSurface(getHolder().getSurface());
    }
}
