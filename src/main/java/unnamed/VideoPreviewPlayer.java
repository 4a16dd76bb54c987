/*
 * Drives one preview: it renders a PlayerEngine into a Flutter surface producer and sends state
 * snapshots over a ResultChannel. It can also rebuild the player at a given position while keeping
 * the play state. The constructor creates the player, sizes and attaches the surface, then sets
 * the source and prepares playback. createPlayer raises sessionCounter and installs a fresh
 * listener, so each player and its trace records carry their own session number. release and
 * recreatePlayer both detach the current listener before releasing the player, and an optional
 * PreviewTrace records each step.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.view.TextureRegistry;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

// Plays a preview into a Flutter texture and reports its state over a channel.
public final class VideoPreviewPlayer {
    public final Context context;
    public final String previewId;
    public final ResultChannel channel;
    public final Handler handler;
    public final TextureRegistry.SurfaceProducer surfaceProducer;
    public final PreviewTrace trace;

    /**
     * Replaced on each createPlayer call; release and recreatePlayer use it to detach the current
     * player's listener.
     */
    public PreviewPlayerListener listener;

    public PlayerEngine player;
    public PreviewMediaSource mediaSource;

    public boolean hasExtraTracks;
    /**
     * Incremented before each player is built, so the first player is session 1.
     */
    public int sessionCounter;

    public int width;
    public int height;
    public long durationMs;

    public final DispatchRunnable updateRunnable = new DispatchRunnable(14, this);
    public boolean released;
    public boolean muted;

    public VideoPreviewPlayer(Context context, FlutterRenderer textureRegistry, String previewId,
            PreviewConfig config, ResultChannel channel) {
        this.context = context;
        this.previewId = previewId;
        this.channel = channel;
        this.handler = new Handler(Looper.getMainLooper());
        this.surfaceProducer = textureRegistry.createSurfaceProducer(1);
        var traceEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Tracing needs a debuggable build and a marker file in the files directory.
        this.trace = traceEnabled && new File(context.getFilesDir(), "kve-preview-trace.enabled").isFile()
                ? new PreviewTrace(context, previewId) : null;

        var plan = config.plan;
        var mediaSource = config.mediaSource;
        // Counts the sources beyond the audio lanes; with 3 sources and 1 audio lane that is 2, so
        // the preview is treated as having extra tracks.
        var dataLaneCount = mediaSource.sources.size() - plan.audioLanes.size();
        this.hasExtraTracks = dataLaneCount > 1;
        this.mediaSource = mediaSource;
        this.player = createPlayer();
        width = plan.width;
        height = plan.height;
        // Duration arrives in microseconds, so 5,000,000 becomes 5000 ms and any remainder is
        // dropped.
        durationMs = plan.durationUs / 1000;

        // The surface gets its size and callback before updateSurface reads it, and the source is
        // set only after the surface is attached.
        surfaceProducer.setSize(width, height);
        surfaceProducer.setCallback(new PreviewSurfaceCallback(this));
        updateSurface();
        player.setSource(mediaSource, 0);
        player.prepare();
    }

    public final void updateSurface() {
        var player = this.player;
        var surface = surfaceProducer.getSurface();
        var size = new PixelSize(width, height);
        // The same surface is stored as both the video output and the current surface, and then
        // the player is told the new size.
        player.videoOutput = surface;
        player.surfaceSize = size;
        player.currentSurface = surface;
        player.onSurfaceSizeChanged(size.width, size.height);
        if (trace != null) {
            trace.record("surface_attach", sessionCounter, new NamedValue("texture", Long.valueOf(surfaceProducer.id())));
        }
    }

    public final void release() {
        released = true;
        // Pending update callbacks are cancelled before the player is released, so none of them
        // runs from this handler afterwards.
        handler.removeCallbacks(updateRunnable);
        if (trace != null) {
            trace.detach(handler);
        }
        player.removeListener(listener);
        if (trace != null) {
            trace.record("player_release_begin", sessionCounter);
        }
        player.release();
        if (trace != null) {
            trace.record("player_release_end", sessionCounter);
        }
        // The texture id is read before the surface producer is released so that it can still be
        // recorded.
        var texture = surfaceProducer.id();
        surfaceProducer.release();
        if (trace != null) {
            trace.record("surface_release", sessionCounter, new NamedValue("texture", texture));
        }
        if (trace != null) {
            var session = this.sessionCounter;
            trace.flushTask = null;
            trace.detach(handler);
            trace.record("session_end", session);
            try {
                trace.directory.mkdirs();
                synchronized (trace) {
                    FileTextUtils.writeText(new File(trace.directory, trace.id.concat("-lifecycle.jsonl")),
                            CollectionStrings.join(trace.lines, "\n", null, "\n", null, 58));
                    trace.saved = true;
                }
            } catch (Exception e) {
                // The file writer does not declare IOException.
                if (!(e instanceof IOException)) {
                    throw e;
                }
                // An IO failure only logs a warning, and release still finishes by restoring the
                // hook.
                Log.w("KvePreviewTrace", "Cannot save preview lifecycle", e);
            }
            // After saving, the global trace hook is restored to the one the trace kept.
            GlobalTraceState.hook = trace.previousHook;
        }
    }

    public final PlayerEngine createPlayer() {
        var sessionNumber = sessionCounter + 1;
        sessionCounter = sessionNumber;
        var builder = new PlayerEngineBuilder(context);
        // A configured source factory is installed only when there are extra tracks, and it is
        // wrapped for tracing when a trace exists; otherwise the fallback factory below is used.
        if (hasExtraTracks) {
            var dataSource = new ConfiguredSourceFactory(new SourceOptions(false, null, null, null, 0, true, true));
            builder.sourceFactory = trace != null ? new TracingSourceFactory(dataSource, trace, sessionNumber) : dataSource;
        }
        // The builder must not have built a player yet.
        StateChecks.check(!builder.built);
        if (builder.sourceFactory == null) {
            Objects.requireNonNull(builder.defaultsSource);
            builder.sourceFactory = new FallbackSourceFactory(
                    new SourceOptions(false, new SourceHint(0), null, null, 0, true, true));
        }
        var player = new PlayerEngine(builder);
        builder.built = true;
        if (trace != null) {
            trace.record("player_create", sessionNumber);
        }
        listener = new PreviewPlayerListener(this, sessionNumber);
        player.listeners.add(listener);
        return player;
    }

    // Replaces the player, keeping the play state and starting at positionMs.
    public final void recreatePlayer(long positionMs, boolean hasExtraTracks) {
        // Read before the old player is released, so that the new player resumes in the same play
        // state.
        var wasPlaying = player.getPlayWhenReady();
        if (trace != null) {
            trace.detach(handler);
        }
        handler.removeCallbacks(updateRunnable);
        player.removeListener(listener);
        if (trace != null) {
            trace.record("player_release_begin", sessionCounter);
        }
        player.release();
        if (trace != null) {
            trace.record("player_release_end", sessionCounter);
        }
        // The new flag must be stored before createPlayer, which reads it to choose the source
        // factory.
        this.hasExtraTracks = hasExtraTracks;
        player = createPlayer();
        updateSurface();
        player.setSource(mediaSource, positionMs);
        player.setPlayWhenReady(wasPlaying);
    }

    // Sends a player state snapshot over the channel.
    public final void sendPlaybackEvent(String error) {
        // error may be null and is sent as is. ready is true only in STATE_READY.
        var event = MapUtils.of(
            new NamedValue("type", "preview"),
            new NamedValue("previewId", previewId),
            new NamedValue("positionMs", player.getPosition()),
            new NamedValue("durationMs", durationMs),
            new NamedValue("playing", player.isPlaying()),
            new NamedValue("ready", player.getState() == PlayerEngine.STATE_READY),
            new NamedValue("error", error)
        );
        channel.send(event);
    }
}
