/*
 * Applies a rebuilt PreviewConfig to a live preview and answers the pending call; a released
 * preview gets a no_preview error instead.
 */
package unnamed;

import kotlin.Unit;

/**
 * Kind 4 takes the config built from an updated project: the preview player gets its size,
 * duration and media, is rebuilt at its current position and keeps its play state. It replies
 * what CancelCheck.describe gives.
 */
public final class PreviewUpdateTask implements ExportListener {
    public final VideoPreviewPlayer player;
    public final Arguments arguments;
    public final MethodResultWrapper wrapper;
    public final int kind;

    public PreviewUpdateTask(VideoPreviewPlayer player, Arguments arguments, MethodResultWrapper wrapper, int kind) {
        this.player = player;
        this.arguments = arguments;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        PreviewConfig config = (PreviewConfig) value;
        if (player.released) {
            wrapper.error("no_preview", "Unknown preview", null);
            return Unit.INSTANCE;
        }
        // Read before the rebuild, then clamped to the new duration so a shorter project does not
        // resume past its end: a position of 9000 with a new 6000 ms duration restarts at 6000.
        long positionMs = player.player.getPosition();
        player.mediaSource = config.mediaSource;
        player.width = config.plan.width;
        player.height = config.plan.height;
        player.durationMs = config.plan.durationUs / 1000;
        player.surfaceProducer.setSize(player.width, player.height);
        player.recreatePlayer(Math.min(positionMs, player.durationMs),
                config.mediaSource.sources.size() - config.plan.audioLanes.size() > 1);
        player.player.prepare();
        player.sendPlaybackEvent(null);
        wrapper.success(CancelCheck.describe(player));
        return Unit.INSTANCE;
    }
}
