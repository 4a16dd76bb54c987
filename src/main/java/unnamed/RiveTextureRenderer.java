/*
 * Binds a Flutter surface producer to a native Rive renderer. The constructor sizes the producer,
 * registers the callbacks and creates the renderer. The callbacks mark the renderer destroyed, and
 * releaseRenderer frees it.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

import app.rive.rive_native.RiveNativePluginKt;

import io.flutter.view.TextureRegistry;

public final class RiveTextureRenderer implements TextureRegistry.SurfaceProducer.Callback {

  public final TextureRegistry.SurfaceProducer producer;

  public Surface surface;

  // Pointer access is gated by the `this` lock
  public long rendererHandle = 0;

  public RiveTextureRenderer(TextureRegistry.SurfaceProducer producer, int width, int height) {
    this.producer = producer;

    producer.setSize(width, height);
    producer.setCallback(this);
    this.surface = producer.getSurface();
    this.rendererHandle = RiveNativePluginKt.createRiveRenderer(
        surface, width, height);
  }

  public synchronized void releaseRenderer() {
    // Zeroing the handle makes a second call skip the native destroy, though the surface and
    // producer are still released each time.
    if (rendererHandle != 0) {
      RiveNativePluginKt.destroyRiveRenderer(rendererHandle);
      rendererHandle = 0;
    }
    try {
      surface.release();
      producer.release();
    } catch (Exception e) {
      Log.w("RiveNativePlugin", "release: error releasing surface: " + e);
    }
  }

  @Override
  public void onSurfaceAvailable() {
    // This is the same monitor as the synchronized releaseRenderer, so the handle cannot be
    // destroyed between the check and the mark.
    synchronized (RiveTextureRenderer.this) {
      if (rendererHandle != 0) {
        RiveNativePluginKt.markDestroyedRiveRenderer(rendererHandle);
      }
    }
    // Takes the producer's new surface, but the renderer is not recreated here.
    this.surface = producer.getSurface();
  }

  @Override
  public void onSurfaceDestroyed() {
    synchronized (RiveTextureRenderer.this) {
      if (rendererHandle != 0) {
        RiveNativePluginKt.markDestroyedRiveRenderer(rendererHandle);
      }
    }
  }
}
