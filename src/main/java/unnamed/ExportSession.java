/*
 * Reports one export to onEvent as maps, and owns its transformer and output file. pollProgress
 * reposts itself on the main looper every 100 ms and passes running reports to sendEvent, which
 * throttles them. The first state that is not running sets finished and ends all reporting. fail
 * and release stop the polling and cancel the transformer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Map;

/**
 * One running export: it owns the transformer and the output file, polls the progress on the main
 * looper and reports {type: export, jobId, state, progress, result, error} maps to onEvent. The
 * first terminal report ends it; later reports are dropped.
 */
public final class ExportSession {
    /** Running progress is reported at most this often, unless the job is done. */
    private static final long PROGRESS_INTERVAL_MS = 250L;

    public final Context context;
    public final String jobId;
    public final File outputFile;
    public final MethodReference onEvent;
    public final IndexedLambda clock;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in release matches the posts made by
     * pollProgress.
     */
    public final Runnable progressPoll = this::pollProgress;
    public volatile boolean finished;
    /** The MediaTransformer once the export has started; touched on the main looper only. */
    public MediaTransformer transformer;
    /**
     * Half of Long.MIN_VALUE, so now - lastProgressAt cannot overflow; with MIN_VALUE itself the
     * difference would wrap negative and block the first running report.
     */
    public long lastProgressAt = Long.MIN_VALUE / 2;
    /**
     * Below any real progress, so the first running value always counts as new.
     */
    public double lastProgress = -1.0;

    public ExportSession(Context context, String jobId, File outputFile, MethodReference onEvent, IndexedLambda clock) {
        this.context = context;
        this.jobId = jobId;
        this.outputFile = outputFile;
        this.onEvent = onEvent;
        this.clock = clock;
    }

    /** Kotlin's default mask: bit 4 drops result and bit 8 drops error. */
    public static void sendEventDefault(ExportSession session, String state, double progress, Map result, Map error,
            int mask) {
        session.sendEvent(state, progress, (mask & 4) != 0 ? null : result, (mask & 8) != 0 ? null : error);
    }

    public void sendEvent(String state, double progress, Map result, Map error) {
        synchronized (this) {
            if (finished) {
                return;
            }
            if ("running".equals(state)) {
                long now = (Long) clock.invoke();
                // A repeated value, or one arriving under 250 after the last report sent, is
                // dropped without updating the markers. For example, 0.1 is sent at 0, then 0.2 at
                // 100 is dropped, and 0.2 at 300 goes out.
                if (progress == lastProgress || now - lastProgressAt < PROGRESS_INTERVAL_MS) {
                    return;
                }
                lastProgressAt = now;
                lastProgress = progress;
            } else {
                finished = true;
            }
        }
        // onEvent runs outside the lock, so a slow or re-entrant listener does not hold the
        // session's monitor.
        onEvent.invoke(MapUtils.mapOf(new NamedValue("type", "export"), new NamedValue("jobId", jobId),
                new NamedValue("state", state), new NamedValue("progress", progress),
                new NamedValue("result", result), new NamedValue("error", error)));
    }

    /** Starts polling the transformer's progress; runs on the main looper. */
    public void pollProgress() {
        MediaTransformer current = transformer;
        if (finished || current == null || current.activeTask == null) {
            return;
        }
        ProgressHolder holder = new ProgressHolder(0, 0);
        if (current.activeTask.getProgress(holder) == TransformerTask.PROGRESS_STATE_AVAILABLE) {
            // Progress arrives as a percentage, so 50 becomes 0.5.
            sendEvent("running", holder.progress / 100.0, null, null);
        }
        handler.postDelayed(progressPoll, 100L);
    }

    /** Ends the job as failed with code and message: the transformer stops, the output goes. */
    public void fail(String code, String message) {
        if (finished) {
            return;
        }
        release();
        outputFile.delete();
        sendEvent("failed", 0.0, null, MapUtils.mapOf(new NamedValue("code", code), new NamedValue("message", message)));
    }

    /** Stops the progress poll and the transformer, on the transformer's looper. */
    public void release() {
        handler.removeCallbacks(progressPoll);
        MediaTransformer current = transformer;
        // Cleared first, so a later poll sees null and returns.
        transformer = null;
        if (current != null) {
            // cancel runs on the transformer's application looper: directly when already there,
            // otherwise posted to it.
            if (Looper.myLooper() == current.applicationLooper) {
                current.cancel();
            } else {
                new Handler(current.applicationLooper).post(current::cancel);
            }
        }
    }
}
