// Media3 ExoPlayer (stand-in for ExoPlayerImpl): a plain stand-in for the player, which is a
// renderer. It keeps a real state machine: idle (1) until prepared, then ready (3) once each
// source's file opens through the source factory, or back to idle with an error; ended (4) at
// the end. The position advances with the main looper's clock while playing; listeners are told
// of each change on the main looper. Calls that take a surface must come from the player's
// looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayerEngine {
    public static final int STATE_IDLE = 1;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    /** Told of the player's changes. */
    public interface Listener {
        void onPlaybackStateChanged(int state);

        void onIsPlayingChanged(boolean playing);

        void onPlayerError(String message);
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public final SourceFactory sourceFactory;
    /** The thread the player was made on. */
    public final Looper applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    public final Handler handler = new Handler(applicationLooper);
    private final Runnable endCheck = this::checkEnded;
    public Object videoOutput;
    public PixelSize surfaceSize = new PixelSize(0, 0);
    public Surface currentSurface;
    /** The surface of a SurfaceHolder that is the video output. */
    public Surface ownedSurface;
    public PreviewMediaSource source;
    public int state = STATE_IDLE;
    public boolean playWhenReady;
    public boolean released;
    /** The position at anchorUptimeMs, in ms. */
    public long anchorPositionMs;
    public long anchorUptimeMs;

    public PlayerEngine(PlayerEngineBuilder builder) {
        this.sourceFactory = builder.sourceFactory;
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setSource(PreviewMediaSource source, long startMs) {
        this.source = source;
        setState(STATE_IDLE);
        anchor(startMs);
    }

    /** Opens each source; ready when all open, else idle with the error told to listeners. */
    public void prepare() {
        // Opens every source synchronously on the calling thread and goes straight to ready,
        // whereas ExoPlayer prepares on its playback thread and passes through buffering (2)
        // first.
        if (released || source == null) {
            return;
        }
        try {
            for (Object lane : source.sources) {
                for (Object clip : (List) lane) {
                    sourceFactory.open(((MediaClip) clip).path);
                }
            }
        } catch (IOException | RuntimeException e) {
            setState(STATE_IDLE);
            for (Listener listener : listeners) {
                // Listeners get a message string here, whereas ExoPlayer passes a
                // PlaybackException.
                listener.onPlayerError("Source error: " + e.getMessage());
            }
            return;
        }
        boolean wasPlaying = isPlaying();
        anchor(getPosition());
        setState(getPosition() >= durationMs() ? STATE_ENDED : STATE_READY);
        playingChanged(wasPlaying);
    }

    public void release() {
        released = true;
        handler.removeCallbacks(endCheck);
        listeners.clear();
        currentSurface = null;
        videoOutput = null;
    }

    public void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        anchor(getPosition());
        playWhenReady = play;
        playingChanged(wasPlaying);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        boolean wasPlaying = isPlaying();
        anchor(Math.max(0L, Math.min(positionMs, durationMs())));
        if (state == STATE_ENDED && getPosition() < durationMs()) {
            setState(STATE_READY);
        }
        playingChanged(wasPlaying);
    }

    public long getPosition() {
        long position = anchorPositionMs;
        if (isPlaying()) {
            position += SystemClock.uptimeMillis() - anchorUptimeMs;
        }
        return Math.min(position, durationMs());
    }

    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY && !released;
    }

    public int getState() {
        return state;
    }

    /** The size the video is drawn at. */
    public void onSurfaceSizeChanged(int width, int height) {
        if (surfaceSize.width != width || surfaceSize.height != height) {
            surfaceSize = new PixelSize(width, height);
        }
    }

    /**
     * Only attachSurface calls this check, whereas ExoPlayer checks the application thread in
     * nearly all of its public methods.
     */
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

    /** A new output other than the owned surface drops that surface. */
    public void setVideoOutput(Object output) {
        if (output != ownedSurface) {
            ownedSurface = null;
        }
        videoOutput = output;
        currentSurface = output instanceof Surface ? (Surface) output : null;
    }

    private long durationMs() {
        return source == null ? 0L : source.durationUs / 1000L;
    }

    private void anchor(long positionMs) {
        anchorPositionMs = positionMs;
        anchorUptimeMs = SystemClock.uptimeMillis();
    }

    private void setState(int next) {
        if (next != state) {
            state = next;
            for (Listener listener : listeners) {
                listener.onPlaybackStateChanged(next);
            }
        }
    }

    /** Tells listeners when playing changed, and schedules the end while playing. */
    private void playingChanged(boolean wasPlaying) {
        handler.removeCallbacks(endCheck);
        boolean playing = isPlaying();
        if (playing) {
            handler.postDelayed(endCheck, Math.max(0L, durationMs() - getPosition()));
        }
        if (playing != wasPlaying) {
            for (Listener listener : listeners) {
                listener.onIsPlayingChanged(playing);
            }
        }
    }

    private void checkEnded() {
        if (isPlaying() && getPosition() >= durationMs()) {
            anchor(durationMs());
            setState(STATE_ENDED);
            playingChanged(true);
        } else {
            playingChanged(isPlaying());
        }
    }
}
