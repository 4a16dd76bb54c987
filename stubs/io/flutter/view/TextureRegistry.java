// Flutter engine texture registry (stand-in for io.flutter.view.TextureRegistry): the interface
// the plugins draw into. Plain stand-in of the host; the implementation is FlutterRenderer.
package io.flutter.view;

import android.view.Surface;

/**
 * Flutter's TextureRegistry also offers SurfaceTexture and image textures, which this stub leaves
 * out.
 */
public interface TextureRegistry {

    /** A texture whose pixels come from a Surface that the plugin draws into. */
    interface SurfaceProducer {
        long id();

        void setSize(int width, int height);

        Surface getSurface();

        void setCallback(Callback callback);

        void release();

        /** Told when the producer's surface is made anew or goes away. */
        interface Callback {
            void onSurfaceAvailable();

            void onSurfaceDestroyed();
        }
    }
}
