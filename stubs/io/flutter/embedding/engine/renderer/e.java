// Flutter engine renderer (stand-in for the host's texture registry, under its shrunk name `e`).
// Plain stand-in of the host: each producer is backed by a SurfaceTexture with a fresh id.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import io.flutter.view.TextureRegistry;

import java.util.concurrent.atomic.AtomicLong;

public class e implements TextureRegistry {
    public final AtomicLong nextId = new AtomicLong();

    /** createSurfaceProducer; the lifecycle argument is the host's enum as ordinal + 1. */
    public TextureRegistry.SurfaceProducer c(int lifecycle) {
        return new Producer(nextId.getAndIncrement());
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
