// media3's player (stand-in for ExoPlayer's implementation). Plain stand-in of the player: it keeps
// the video output and surface size that surface events give it, a play flag and a position.
package unnamed;

import android.os.Looper;
import android.view.Surface;

public class PlayerEngine {
    /** The thread the player was made on; calls must come from it. */
    public final Looper applicationLooper =
            Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    public Object videoOutput;
    /** The surface of a SurfaceHolder that is the video output. */
    public Surface ownedSurface;
    public PixelSize surfaceSize = new PixelSize(0, 0);
    public boolean playing;
    public long positionMs;

    public void verifyThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void attachSurface(Surface surface) {
        verifyThread();
        ownedSurface = surface;
        setVideoOutput(surface);
    }

    public void setVideoOutput(Object output) {
        if (output != ownedSurface) {
            ownedSurface = null;
        }
        videoOutput = output;
    }

    public void onSurfaceSizeChanged(int width, int height) {
        surfaceSize = new PixelSize(width, height);
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getPosition() {
        return positionMs;
    }

    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
    }
}
