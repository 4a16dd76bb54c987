/*
 * Relays SurfaceHolder lifecycle events to a target. For a RenderSurfaceView it records
 * surfaceAvailable and, only while a renderer is attached and the view is not paused, connects,
 * resizes or stops rendering. For a PlayerEngine it attaches a valid new surface and may seek on
 * API 28. It detaches the surface when the one the engine owns is destroyed, and it ignores size
 * changes.
 */
package unnamed;

import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * kind picks the target type: 0 is a RenderSurfaceView feeding a FlutterRenderer, and any other
 * value is a PlayerEngine. The target is cast on every callback, so its type must match kind.
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {
   public final int kind;
   public final Object target;

   public SurfaceCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   private void onEmptyChange(SurfaceHolder holder, int format, int width, int height) {
   }

   @Override
   public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      switch(this.kind) {
         case 0:
            RenderSurfaceView view = (RenderSurfaceView)this.target;
            FlutterRenderer renderer = view.renderer;
            if (renderer == null) {
               return;
            }

            if (view.paused) {
               return;
            }

            if (renderer != null) {
               // Passes the new size straight to the engine through flutterJNI; the format
               // argument is not used.
               renderer.flutterJNI.onSurfaceChanged(width, height);
            } else {
               IllegalStateReporter.illegalState("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
            }
            break;
         default:
            break;
      }
   }

   @Override
   public void surfaceCreated(SurfaceHolder holder) {
      switch(this.kind) {
         case 0:
            RenderSurfaceView view = (RenderSurfaceView)this.target;
            // Set before the early returns, so the view records that a surface exists even when it
            // cannot connect yet.
            view.surfaceAvailable = true;
            if (view.renderer == null) {
               return;
            }

            if (view.paused) {
               return;
            }

            view.connectSurfaceToRenderer();
            break;
         default:
            PlayerEngine engine = (PlayerEngine)this.target;
            Surface surface = holder.getSurface();
            // An invalid surface is not attached, but the API 28 step below still runs.
            if (surface.isValid()) {
               engine.attachSurface(surface);
            }

            // On API 28 an engine that is not playing seeks to its current position (at least 1).
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
               if (engine.isPlaying()) {
                  return;
               }

               long position = engine.getPosition();
               long seekPosition = position;
               if (position == 0L) {
                  seekPosition = 1L;
               }

               // Example: position 0 seeks to 1, and position 4000 seeks to 4000; a playing engine
               // returns before any seek.
               engine.seekTo(seekPosition);
            }
      }
   }

   @Override
   public void surfaceDestroyed(SurfaceHolder holder) {
      switch(this.kind) {
         case 0:
            RenderSurfaceView view = (RenderSurfaceView)this.target;
            // Cleared before the early returns, so the flag is false even when no renderer is
            // attached or the view is paused.
            view.surfaceAvailable = false;
            FlutterRenderer renderer = view.renderer;
            if (renderer == null) {
               return;
            }

            if (view.paused) {
               return;
            }

            if (renderer != null) {
               renderer.stopRenderingToSurface();
            } else {
               IllegalStateReporter.illegalState("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
            }
            break;
         default:
            PlayerEngine engine = (PlayerEngine)this.target;
            Surface surface = holder.getSurface();
            // The thread check runs before ownedSurface is read.
            engine.verifyThread();
            // Compares by reference, so only the surface this engine owns is detached, after which
            // the output is cleared and a 0×0 size is reported. Any other destroyed surface leaves
            // the engine unchanged.
            if (surface != null && surface == engine.ownedSurface) {
               engine.verifyThread();
               engine.setVideoOutput(null);
               engine.onSurfaceSizeChanged(0, 0);
            }
      }
   }
}
