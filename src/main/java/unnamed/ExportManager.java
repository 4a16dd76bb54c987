/*
 * Keeps one export job's state for the UI and for process restarts, and passes each change on to
 * registered listeners. On first use, restoreState reads the saved JSON back through toMap and
 * unwrapJson. It marks a job that was still running as interrupted and a completed job with no
 * output as failed. startSession builds an ExportSession whose events come back through
 * onSessionEvent on the main thread. updateState then merges each change into lastState, asks the
 * JobTracker for the new job state, saves the map once the job is no longer active and notifies
 * listeners. cancel, reportError and failSession end a job through the same updateState path.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import ir.dalnetra.dalnetra_video_engine.ExportService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Java-side store for export state.
 * Keeps the last state for UI restore and forwards updates to listeners.
 */
public final class ExportManager {

    /**
     * Set by restoreState on its first main-thread call, and never reset in this class;
     * persistState and startSession both depend on it.
     */
    public static Context appContext;
    /**
     * The map that listeners receive and that persistState saves; updateState replaces it with a
     * new map on each change instead of mutating it.
     */
    public static Map<String, Object> lastState;
    public static ExportSession activeSession;
    /**
     * Together with outputFile and activeSession, this is cleared by updateState as soon as the
     * tracker reports the job as no longer active.
     */
    public static Map pendingParams;
    public static File outputFile;
    /**
     * Marks the job for which startSession already made a session, so a repeated start for the
     * same id does nothing.
     */
    public static String activeJobId;
    public static final ExportManager INSTANCE = new ExportManager();
    /**
     * Points to the same object as INSTANCE.
     */
    public static final ExportManager instance = INSTANCE;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so SafeTask exports queued by startSession run one at a time and off
     * the main thread.
     */
    public static final ExecutorService exportExecutor = Executors.newSingleThreadExecutor();
    public static final JobTracker exportSession = new JobTracker(14);
    /**
     * Points to the same tracker as exportSession.
     */
    public static final ExportSessions sessionStore = exportSession;
    /**
     * Keeps registration order and ignores a listener that is added twice.
     */
    public static final LinkedHashSet<ExportListener> listeners = new LinkedHashSet<>();

    /**
     * Writes synchronously with commit under the key "last". It needs appContext and lastState to
     * be set, and requireNonNull throws when lastState is null. Within this class it is only
     * called once a job stops being active.
     */
    public static void persistState() {
        appContext.getSharedPreferences("dalnetra_export", Context.MODE_PRIVATE)
                .edit().putString("last", new JSONObject(Objects.requireNonNull(lastState)).toString()).commit();
    }

    /**
     * Converts keys in iterator order and turns nested values into plain maps and lists. For
     * example {"result":{"path":"a"},"x":[1,null]} becomes a map holding a nested map and the list
     * [1, null].
     */
    public static LinkedHashMap<String, Object> toMap(JSONObject json) throws JSONException {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, unwrapJson(json.get(key)));
        }
        return map;
    }

    /**
     * Recurses through objects and arrays. JSONObject.NULL becomes a Java null, and any other
     * value is returned unchanged.
     */
    public static Object unwrapJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> result = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                result.add(unwrapJson(array.get(i)));
            }
            return result;
        }
        return JSONObject.NULL.equals(value) ? null : value;
    }

    /**
     * Restores the last saved state once, on the main thread. A job that was still running
     * when the process died is marked as interrupted, and a completed job whose output file
     * is gone is marked as missing its output.
     */
    public static void restoreState(Context context) {
        // Off the main looper this does no restoring and goes to Checks.fail instead.
        if (EqualityBase.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            // Because appContext is set before the saved data is read, only the first call does
            // this work, even when nothing was saved or the saved data fails to parse.
            if (appContext == null) {
                Context applicationContext = context.getApplicationContext();
                appContext = applicationContext;
                SharedPreferences preferences = applicationContext.getSharedPreferences("dalnetra_export", Context.MODE_PRIVATE);
                String errorCode = null;
                String saved = preferences.getString("last", null);
                if (saved != null) {
                    Map<String, Object> restored;
                    try {
                        restored = toMap(new JSONObject(saved));
                    } catch (Throwable e) {
                        restored = null;
                    }
                    if (restored != null) {
                        Object jobIdValue = restored.get("jobId");
                        String jobId;
                        if (jobIdValue instanceof String) {
                            jobId = (String) jobIdValue;
                        } else {
                            jobId = null;
                        }
                        if (jobId != null) {
                            // The job id is handed to the tracker before lastState is set or any
                            // failSession or updateJob call runs for it.
                            exportSession.restoreJob(jobId);
                            // This must come before failSession, because updateState builds the
                            // next state by copying lastState.
                            lastState = restored;
                            Object stateValue = restored.get("state");
                            String state;
                            if (stateValue instanceof String) {
                                state = (String) stateValue;
                            } else {
                                state = null;
                            }
                            Object resultValue = restored.get("result");
                            Map resultMap;
                            if (resultValue instanceof Map) {
                                resultMap = (Map) resultValue;
                            } else {
                                resultMap = null;
                            }
                            Object pathValue;
                            if (resultMap != null) {
                                pathValue = resultMap.get("path");
                            } else {
                                pathValue = null;
                            }
                            String resultPath;
                            if (pathValue instanceof String) {
                                resultPath = (String) pathValue;
                            } else {
                                resultPath = null;
                            }
                            // A saved state of "running" means the process ended during an export,
                            // so the partial file is removed and the job is failed.
                            if (EqualityBase.areEqual(state, "running")) {
                                Object outputPathValue = restored.get("outputPath");
                                String outputPath;
                                if (outputPathValue instanceof String) {
                                    outputPath = (String) outputPathValue;
                                } else {
                                    outputPath = null;
                                }
                                if (outputPath != null) {
                                    // Only an .mp4 inside the app's data directory is deleted.
                                    File staleOutput;
                                    try {
                                        File canonicalFile = new File(outputPath).getCanonicalFile();
                                        String dataDir = appContext.getApplicationInfo().dataDir;
                                        // The trailing separator keeps a sibling directory from
                                        // matching. With dataDir "/data/user/0/app", the path
                                        // "/data/user/0/app2/x.mp4" does not start with
                                        // "/data/user/0/app/".
                                        String dataDirPrefix = new File(dataDir).getCanonicalPath() + File.separator;
                                        String path = canonicalFile.getPath();
                                        if (StringExtensions.startsWith(path, dataDirPrefix, false)) {
                                            String name = canonicalFile.getName();
                                            // The extension check ignores case, so "out.MP4" is
                                            // deleted but "clip.mov" is kept.
                                            if (!StringExtensions.substringAfterLast(name, '.', "").equalsIgnoreCase("mp4")) {
                                                canonicalFile = null;
                                            }
                                        } else {
                                            canonicalFile = null;
                                        }
                                        staleOutput = canonicalFile;
                                    } catch (Throwable e) {
                                        staleOutput = null;
                                    }
                                    if (staleOutput != null) {
                                        staleOutput.delete();
                                    }
                                }
                                // A fixed message goes with the code process_interrupted.
                                failSession(jobId, "process_interrupted",
                                        "\u0633\u0627\u062e\u062a \u0648\u06cc\u062f\u06cc\u0648 \u0645\u062a\u0648\u0642\u0641 \u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
                            } else {
                                if (EqualityBase.areEqual(state, "completed")) {
                                    // A completed job counts as valid only when result.path names
                                    // an existing file with more than zero bytes. Otherwise it is
                                    // failed with output_missing and restore stops here.
                                    if (resultPath == null) {
                                        failSession(jobId, "output_missing",
                                                "\u0641\u0627\u06cc\u0644 \u062e\u0631\u0648\u062c\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u0648\u06cc\u062f\u06cc\u0648 \u0631\u0627 \u0628\u0633\u0627\u0632\u06cc\u062f.");
                                        return;
                                    }
                                    File resultFile = new File(resultPath);
                                    if (!resultFile.isFile() || resultFile.length() <= 0L) {
                                        failSession(jobId, "output_missing",
                                                "\u0641\u0627\u06cc\u0644 \u062e\u0631\u0648\u062c\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u0648\u06cc\u062f\u06cc\u0648 \u0631\u0627 \u0628\u0633\u0627\u0632\u06cc\u062f.");
                                        return;
                                    }
                                }
                                // "completed" maps to COMPLETED and "cancelled" to CANCELLED.
                                // Every other value, including "failed" or a missing state, maps
                                // to FAILED. "running" never reaches this point.
                                ExportPhase phase = EqualityBase.areEqual(state, "completed") ? ExportPhase.COMPLETED
                                        : EqualityBase.areEqual(state, "cancelled") ? ExportPhase.CANCELLED : ExportPhase.FAILED;
                                Object progressValue = restored.get("progress");
                                Number progressNumber;
                                if (progressValue instanceof Number) {
                                    progressNumber = (Number) progressValue;
                                } else {
                                    progressNumber = null;
                                }
                                // A missing or non-numeric progress is taken as 0.0.
                                double progress = progressNumber != null ? progressNumber.doubleValue() : 0.0;
                                Object errorValue = restored.get("error");
                                Map errorMap;
                                if (errorValue instanceof Map) {
                                    errorMap = (Map) errorValue;
                                } else {
                                    errorMap = null;
                                }
                                Object codeValue;
                                if (errorMap != null) {
                                    codeValue = errorMap.get("code");
                                } else {
                                    codeValue = null;
                                }
                                // errorCode stays null unless the saved error map holds a string
                                // "code".
                                if (codeValue instanceof String) {
                                    errorCode = (String) codeValue;
                                }
                                exportSession.updateJob(jobId, phase, progress, errorCode);
                            }
                        }
                    }
                }
            }
            return;
        }
        Checks.fail("Check failed.");
    }

    public static void updateState(
            String jobId,
            ExportPhase phase,
            double progress,
            Map<String, Object> result,
            Map error
    ) {
        // Only a string "code" entry in the error map is passed to the tracker; any other value is
        // passed as null.
        String errorCodeId = null;
        if (error != null) {
            Object code = error.get("code");
            if (code instanceof String) errorCodeId = (String) code;
        }
        ExportJobState updated =
                exportSession.updateJob(jobId, phase, progress, errorCodeId);
        // A null from the tracker leaves lastState unchanged and notifies no one.
        if (updated == null) return;

        // Expects lastState to be set; the keys written below overwrite the matching keys of the
        // previous map.
        Map<String, Object> next = new LinkedHashMap<>(lastState);
        // An active job is stored as "running" whatever its phase. An inactive one is stored as
        // the phase name in lower case, for example FAILED becomes "failed", which is the form
        // restoreState reads back.
        next.put("state",
                updated.isActive() ? "running" : phase.name().toLowerCase(java.util.Locale.ROOT));
        next.put("preparing", false);
        // The tracker's percent is stored as a fraction, so 45 becomes 0.45.
        next.put("progress", updated.percent / 100.0);
        next.put("result", result);
        next.put("error", error);
        lastState = next;

        // Once a job ends, the session fields are cleared before saving, so a later cancel or
        // reportError for it sees no session.
        if (!updated.isActive()) {
            activeSession = null;
            pendingParams = null;
            outputFile = null;
            persistState();
        }
        notifyListeners();
    }

    public static void finishWith(
            String jobId,
            ExportPhase phase,
            Map error,
            int defaultsMask
    ) {
        // Progress is always passed as 0.0. Bit 0x10 of the mask drops the error: failSession
        // passes 12 (0x0C), which keeps the error, while cancel passes 28 (0x1C), which sends
        // null.
        updateState(jobId, phase, 0.0, null, (defaultsMask & 0x10) != 0 ? null : error);
    }

    public static void notifyListeners() {
        Map<String, Object> lastStateMap = ExportManager.lastState;
        // Nothing is sent until some state exists.
        if (lastStateMap == null) return;
        // A listener that throws is reported through TextUtils2, and the loop goes on to the next
        // listener.
        for (ExportListener listener : (List<ExportListener>) ListJoiner.toList(listeners)) {
            try {
                listener.onStateChanged(lastStateMap);
            } catch (Throwable t) {
                TextUtils2.reportThrowable(t);
            }
        }
    }

    public static ListenerHandle addListener(Context context, ExportListener listener) {
        // Restoring first makes sure lastState holds any saved job before the listener is added.
        // The listener is not called here.
        restoreState(context);
        listeners.add(listener);
        return new ListenerHandle(9, listener);
    }

    public static void cancel(Context context, String jobId) {
        restoreState(context);
        ExportJobState active = findActiveSession(context, jobId);
        // Only the tracker's current job, and only while it is active, can be cancelled.
        if (active == null || !active.isActive()) return;

        ExportSession session = activeSession;
        // When there is no live session, for example after a restore or before startSession ran,
        // the output file is deleted and the job is ended directly as CANCELLED.
        if (session == null) {
            File out = outputFile;
            if (out != null) out.delete();
            finishWith(jobId, ExportPhase.CANCELLED, null, 28);
            return;
        }
        if (!session.finished) {
            MediaTransformer transformer = session.transformer;
            if (transformer != null) {
                Looper looper = transformer.applicationLooper;
                // The transformer may only be touched on its own application looper; on any other
                // thread this goes to Checks.fail and stops before the session is released.
                if (Looper.myLooper() != looper) {
                    Checks.fail("Transformer is accessed on the wrong thread.");
                    return;
                }
                TransformerTask task = transformer.activeTask;
                // With no running task, only the end-of-task handling runs.
                if (task == null) {
                    transformer.onTaskEnded();
                } else {
                    int progressState = 0;
                    int progress = -1;
                    try {
                        task.cancel();
                    } catch (Throwable e) {
                        // Even when task.cancel throws, the cancellation is reported and the task
                        // is cleared before the exception is thrown again.
                        ProgressHolder holder = new ProgressHolder(0, 0);
                        if (Looper.myLooper() == looper) {
                            TransformerTask current = transformer.activeTask;
                            if (current != null) {
                                progressState = current.getProgress(holder);
                            }
                            if (transformer.shouldReportCancellation()) {
                                // Only when getProgress returns 2 is holder.progress reported;
                                // otherwise the reported progress stays -1.
                                if (progressState == 2) {
                                    progress = holder.progress;
                                }
                                if (transformer.cancellationReporter == null) {
                                    transformer.createCancellationReporter();
                                }
                                CancellationReporter reporter = transformer.cancellationReporter;
                                reporter.reportCancelled(progress);
                            }
                            transformer.activeTask = null;
                            transformer.onTaskEnded();
                            throw e;
                        }
                        Checks.fail("Transformer is accessed on the wrong thread.");
                        return;
                    }
                    ProgressHolder holder = new ProgressHolder(0, 0);
                    if (Looper.myLooper() != looper) {
                        Checks.fail("Transformer is accessed on the wrong thread.");
                        return;
                    }
                    TransformerTask current = transformer.activeTask;
                    if (current != null) {
                        progressState = current.getProgress(holder);
                    }
                    if (transformer.shouldReportCancellation()) {
                        if (progressState == 2) {
                            progress = holder.progress;
                        }
                        if (transformer.cancellationReporter == null) {
                            transformer.createCancellationReporter();
                        }
                        CancellationReporter reporter = transformer.cancellationReporter;
                        reporter.reportCancelled(progress);
                    }
                    // Clearing activeTask before onTaskEnded leaves the transformer with no task.
                    transformer.activeTask = null;
                    transformer.onTaskEnded();
                }
            }
            // After the transformer stops, the partial output is deleted, the session is released
            // and a "cancelled" event with progress 0.0 is sent.
            session.outputFile.delete();
            session.release();
            ExportSession.sendEventDefault(session, "cancelled", 0.0, null, null, 12);
        }
    }

    public static ExportJobState findActiveSession(Context context, String jobId) {
        restoreState(context);
        // Returns the tracker's current job only when its id matches; any other id gives null.
        ExportJobState current = exportSession.current;
        if (current != null && EqualityBase.areEqual(current.jobId, jobId)) {
            return current;
        }
        return null;
    }

    public final void startSession(ExportService context, String jobId) {
        restoreState(context);
        ExportJobState active = findActiveSession(context, jobId);
        // A session starts only for the current active job, and only once per job id.
        if (active == null || !active.isActive()) return;
        if (EqualityBase.areEqual(activeJobId, jobId)) return;
        // activeJobId is recorded before params and outputFile are checked, so if either is
        // missing the job still counts as started and a later call for it returns early.
        activeJobId = jobId;
        Map params = pendingParams;
        if (params == null) return;
        File out = outputFile;
        if (out == null) return;
        // Session events are routed to onSessionEvent through the method reference, and the export
        // itself then runs on exportExecutor.
        ExportSession session = activeSession = new ExportSession(Objects.requireNonNull(appContext), jobId, out,
                new MethodReference(1, this, ExportManager.class, "onSessionEvent", "onSessionEvent(Ljava/util/Map;)V", 0, 0, 0),
                new IndexedLambda(9));
        exportExecutor.execute(new SafeTask(params, context, jobId, session, 4));
    }

    /**
     * A session's report, from any thread: on the main looper it becomes the job's new state at
     * once, so that the service sees a failure it reported as soon as reportError returns.
     */
    public final void onSessionEvent(Map event) {
        // A report from any other thread is posted again to the main looper, so updateState and
        // listeners only run there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> onSessionEvent(event));
            return;
        }
        String state = (String) event.get("state");
        // "running" maps to RUNNING, and any other state is upper-cased into a phase name, for
        // example "cancelled" becomes CANCELLED. A state with no matching phase makes valueOf
        // throw, and a null state throws too. "progress" must be a Number.
        ExportPhase phase = "running".equals(state) ? ExportPhase.RUNNING
                : ExportPhase.valueOf(state.toUpperCase(java.util.Locale.ROOT));
        updateState((String) event.get("jobId"), phase, ((Number) event.get("progress")).doubleValue(),
                (Map<String, Object>) event.get("result"), (Map) event.get("error"));
    }

    public static void reportError(ExportService context, String jobId, String code, String message) {
        restoreState(context);
        ExportJobState active = findActiveSession(context, jobId);
        // Errors are ignored unless they belong to the current active job.
        if (active == null || !active.isActive()) return;

        ExportSession session = activeSession;
        // With no live session, the output file is deleted and the job is failed directly.
        // Otherwise the session handles the failure.
        if (session == null) {
            File out = outputFile;
            if (out != null) out.delete();
            failSession(jobId, code, message);
            return;
        }
        session.fail(code, message);
    }

    public static void failSession(String jobId, String code, String message) {
        // Builds an error map with "code" and "message". Mask 12 leaves bit 0x10 clear, so
        // finishWith keeps this error.
        Map error = MapUtils.of(
                new NamedValue("code", code),
                new NamedValue("message", message)
        );
        finishWith(jobId, ExportPhase.FAILED, error, 12);
    }
}
