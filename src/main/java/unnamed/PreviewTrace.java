/*
 * Buffers preview events in memory as JSON strings. On construction it installs itself as
 * GlobalTraceState.hook and keeps the hook it replaced. record is synchronized because the delayed
 * seek task calls it on the handler's thread. onSeek schedules one record of where the player
 * actually landed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A debug trace of one preview's lifecycle, one JSON line per event, saved as
 * {id}-lifecycle.jsonl under files/kve-preview-trace when the preview is released.
 */
public final class PreviewTrace extends PreviewDiagnostics {
    /**
     * Delay before the player's position is sampled after a seek.
     */
    private static final long SEEK_SETTLE_MS = 250L;

    public final File directory;
    public final String id;
    public final List<String> lines = new ArrayList<>();
    /** The pending seek record, posted by onSeek. */
    public Runnable flushTask;
    public boolean saved;
    /** The session of the last record, which is the current player's. */
    private volatile int session;
    public final Object previousHook;

    public PreviewTrace(Context context, String previewId) {
        this.directory = new File(context.getFilesDir(), "kve-preview-trace");
        this.id = previewId;
        this.previousHook = GlobalTraceState.hook;
        GlobalTraceState.hook = this;
    }

    @Override
    public synchronized void record(String event, int session, NamedValue... details) {
        // Kept for onSeek, which stamps the settled-seek record with the session that was current
        // when the seek began.
        this.session = session;
        JSONObject line = new JSONObject();
        try {
            line.put("atMs", SystemClock.uptimeMillis()).put("event", event).put("session", session);
            for (NamedValue detail : details) {
                line.put(detail.key, detail.value);
            }
        } catch (JSONException e) {
            // put throws JSONException for a null key or a non-finite number such as NaN; it is
            // rethrown unchecked, so callers need no try.
            throw new IllegalArgumentException(e);
        }
        lines.add(line.toString());
    }

    @Override
    public void onSeek(long target, Handler handler, PlayerEngine player) {
        // Cancels any earlier pending seek record, so rapid seeks leave only the last one to be
        // recorded.
        detach(handler);
        int current = session;
        Runnable task = () -> record("seek_settled", current, new NamedValue("targetMs", target),
                new NamedValue("positionMs", player.getPosition()));
        flushTask = task;
        handler.postDelayed(task, SEEK_SETTLE_MS);
    }

    /** Drops the pending seek record. */
    public void detach(Handler handler) {
        Runnable task = flushTask;
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }
}
