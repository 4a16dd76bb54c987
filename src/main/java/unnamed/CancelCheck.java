/*
 * One class serves two kinds, and owner and value change meaning with kind. For kind 7 they are
 * the VideoEngine and a job id, read by invoke(). For kind 4 they are the plugin and the pending
 * method result, used by invoke(config).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Map;

/**
 * Kind 4 takes a built preview config: it makes the preview player on the main looper, keeps it in
 * the plugin's previews and replies what Dart needs to show it. Kind 7 answers whether a reverse
 * job has been asked to stop.
 */
public final class CancelCheck implements ExportListener, Function0 {
    public final int kind;
    public final Object owner;
    public final Object value;

    public CancelCheck(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    /** Kind 7: true once the job's cancel flag is set. */
    @Override
    public Object invoke() {
        // A job with no entry in cancelFlags gives null, which Boolean.TRUE.equals turns into
        // false.
        return Boolean.TRUE.equals(((VideoEngine) owner).cancelFlags.get((String) value));
    }

    @Override
    public Object invoke(Object config) {
        DalnetraVideoEnginePlugin plugin = (DalnetraVideoEnginePlugin) owner;
        // The counter goes up before it is used, so ids run preview-1, preview-2 and so on, and
        // each call makes a new one.
        String previewId = "preview-" + (++plugin.state);
        VideoPreviewPlayer player = new VideoPreviewPlayer(plugin.context, plugin.textureRegistry, previewId,
                (PreviewConfig) config, new ResultChannel(1, plugin, DalnetraVideoEnginePlugin.class, "emit",
                        "emit(Ljava/util/Map;)V", 0, 0, 3));
        // The player is stored before the reply, so once Dart has the id the plugin can already
        // find that player.
        plugin.previews.put(previewId, player);
        ((MethodResultWrapper) value).success(describe(player));
        return Unit.INSTANCE;
    }

    /** {previewId, textureId, width, height, durationMs} of a preview player. */
    public static Map describe(VideoPreviewPlayer player) {
        return MapUtils.mapOf(new NamedValue("previewId", player.previewId),
                new NamedValue("textureId", player.surfaceProducer.id()), new NamedValue("width", player.width),
                new NamedValue("height", player.height), new NamedValue("durationMs", player.durationMs));
    }
}
