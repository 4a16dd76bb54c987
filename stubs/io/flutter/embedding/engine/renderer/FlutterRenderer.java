// Flutter's FlutterRenderer: the engine's texture registry and the renderer that hands a view's
// surface to the engine. Plain stand-in of the host: each producer is backed by a SurfaceTexture
// with a fresh id.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.TextureRegistry;

import java.util.concurrent.atomic.AtomicLong;

public class FlutterRenderer implements TextureRegistry {
    public final FlutterJNI flutterJNI;
    public final AtomicLong nextId = new AtomicLong();
    public boolean rendering;

    public FlutterRenderer(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }

    /** A new texture; the lifecycle argument is the host's SurfaceLifecycle as ordinal + 1. */
    public TextureRegistry.SurfaceProducer createSurfaceProducer(int lifecycle) {
        // lifecycle is ignored and no texture is registered with the engine, unlike Flutter's
        // renderer.
        return new Producer(nextId.getAndIncrement());
    }

    /** Draws into surface from now on, after stopping on the previous one. */
    public void startRenderingToSurface(Surface surface) {
        stopRenderingToSurface();
        flutterJNI.onSurfaceCreated(surface);
        rendering = true;
    }

    public void stopRenderingToSurface() {
        if (rendering) {
            flutterJNI.onSurfaceDestroyed();
            rendering = false;
        }
    }

    static final class Producer implements TextureRegistry.SurfaceProducer {
        final long id;
        final SurfaceTexture texture;
        Surface surface;
        Callback callback;
        int width;
        int height;

        Producer(long id) {
            this.id = id;
            this.texture = new SurfaceTexture((int) id);
        }

        @Override
        public long id() {
            return id;
        }

        @Override
        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
            texture.setDefaultBufferSize(width, height);
        }

        @Override
        public synchronized Surface getSurface() {
            if (surface == null) {
                surface = new Surface(texture);
            }
            return surface;
        }

        @Override
        public void setCallback(Callback callback) {
            // The callback is stored but this stub never calls it, whereas Flutter's producers
            // notify it when their surface is made or torn down.
            this.callback = callback;
        }

        @Override
        public synchronized void release() {
            if (surface != null) {
                surface.release();
                surface = null;
            }
            texture.release();
        }
    }
}
