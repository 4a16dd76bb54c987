/*
 * Per-plugin state for reverse jobs: the app context, a channel for status maps, and a
 * ConcurrentHashMap of cancel flags keyed by job id, so one thread can set a flag while a job
 * reads it on another; null ids or flags are rejected. statusMap builds the map sent for each
 * update.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The reverse jobs: each running job's cancel flag under its id, and the channel their status
 * maps go out on.
 */
public final class VideoEngine {
    public final Context context;
    public final ResultChannel channel;
    /** Job id to cancel flag; a job is in the map from its start until it reports its end. */
    public final ConcurrentHashMap<String, Boolean> cancelFlags = new ConcurrentHashMap<>();

    public VideoEngine(Context context, ResultChannel channel) {
        this.context = context;
        this.channel = channel;
    }

    /** {type: reverse, jobId, state, progress}; the map may be extended. */
    public static Map statusMap(String jobId, String state, double progress) {
        // For example statusMap("j1", "running", 0.5) gives type reverse, jobId j1, state running
        // and progress 0.5.
        return MapUtils.mapOf(new NamedValue("type", "reverse"), new NamedValue("jobId", jobId),
                new NamedValue("state", state), new NamedValue("progress", progress));
    }
}
