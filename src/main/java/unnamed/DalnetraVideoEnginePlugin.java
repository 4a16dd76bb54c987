/*
 * Connects a Flutter method channel and event channel to the video engine. onAttachedToEngine
 * stores the context and texture registry, creates the engine helper, subscribes to export updates
 * and registers this object as both handlers; onDetachedFromEngine undoes this and stops running
 * work. onMethodCall dispatches on the method name: some calls are answered inline, frames, peaks,
 * probe, createPreview and previewUpdate run on a single-thread executor through submitJob,
 * reverse jobs get their own thread, and preview and recording commands share lookup and error
 * handling. Events reach Dart through sendEvent, which moves delivery onto the main looper.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import ir.dalnetra.dalnetra_video_engine.ExportService;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DalnetraVideoEnginePlugin implements FlutterPlugin, MethodCallHandler, StreamHandler {
    /**
     * A single worker thread, so jobs from submitJob run one at a time in the order submitted; it
     * is shut down on detach.
     */
    public final ExecutorService executor;
    /**
     * Holds preview players keyed by the previewId argument; disposePreview removes one entry and
     * detach releases every entry and clears the map.
     */
    public final HashMap previews;
    /**
     * Created on first getValue and cast to VideoEngine; its cancelFlags map of job id to Boolean
     * is shared by reverseClip, cancelReverse and detach.
     */
    public final LazyValue jobs;
    public final Handler mainHandler;
    /**
     * Null until onAttachedToEngine; every read checks it and throws through throwUninitialized
     * when it is still null.
     */
    public Context context;
    public FlutterRenderer textureRegistry;
    public MethodChannel methodChannel;
    public ChannelHelper eventChannel;
    /**
     * Set when Dart starts listening and cleared by onCancel; while it is null, sendEvent drops
     * events.
     */
    public EventSink eventSink;
    public Subscription previewSubscription;
    /**
     * Created on the first recording command and reused after that; detach cancels it if it
     * exists.
     */
    public RecorderController recorder;
    public ChannelHelper engine;
    public int state;

    public DalnetraVideoEnginePlugin() {
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.previews = new HashMap();
        this.jobs = new LazyValue(new Subscription(11, this));
    }

    /**
     * The task is wrapped in a SafeTask together with this plugin, the listener and the result
     * wrapper, and is queued behind any earlier jobs on the single executor thread.
     */
    public final void submitJob(MethodResultWrapper methodResultWrapper, Task task, ExportListener exportListener){
        this.executor.execute(new SafeTask(task, this, exportListener, methodResultWrapper, 9));
    }

    public final void sendEvent(Map map) {
        // Off the main thread, the map is handed to the main handler in a MainThreadTask rather
        // than sent from the calling thread.
        if (!EqualityBase.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            this.mainHandler.post(new MainThreadTask(8, this, map));
            return;
        }
        EventSink eventSink = this.eventSink;
        // With no listener attached, the event is dropped and not queued.
        if (eventSink != null) {
            eventSink.success(map);
        }
    }

    @Override
    public final void setEventSink(EventSink eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        BinaryMessenger binaryMessenger = flutterPluginBinding.binaryMessenger;
        this.context = flutterPluginBinding.applicationContext;
        this.textureRegistry = flutterPluginBinding.textureRegistry;
        Context engineContext = this.context;
        // This check and the similar ones below throw if the binding supplied no application
        // context, so later steps never see a null context.
        if (engineContext == null) {
            EqualityBase.throwUninitialized("context");
            throw null;
        }
        // The engine helper must exist before capabilities can be answered, since that call checks
        // it.
        this.engine = new ChannelHelper(engineContext, 18);
        Context listenerContext = this.context;
        if (listenerContext == null) {
            EqualityBase.throwUninitialized("context");
            throw null;
        }
        // Export updates are routed to this plugin's emit(Map) callback. The returned subscription
        // is kept so that detach can cancel it.
        this.previewSubscription = ExportManager.addListener(listenerContext, new ResultChannel(1, this, DalnetraVideoEnginePlugin.class, "emit", "emit(Ljava/util/Map;)V", 0, 0, 3));
        // Method calls on this channel arrive in onMethodCall.
        MethodChannel methodChannel = new MethodChannel(binaryMessenger, "ir.dalnetra/video_engine");
        methodChannel.setMethodCallHandler(this);
        this.methodChannel = methodChannel;
        // A second channel carries events; this plugin acts as its stream handler, so setEventSink
        // and onCancel track the listener.
        ChannelHelper eventChannelHelper = new ChannelHelper(binaryMessenger, "ir.dalnetra/video_engine/events");
        eventChannelHelper.setStreamHandler(this);
        this.eventChannel = eventChannelHelper;
    }

    @Override
    public final void onCancel() {
        this.eventSink = null;
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
        MethodChannel methodChannel = this.methodChannel;
        if (methodChannel == null) {
            EqualityBase.throwUninitialized("methods");
            throw null;
        }
        // Both handlers are removed first, so no new calls or listeners arrive while players, the
        // recorder and jobs are torn down.
        methodChannel.setMethodCallHandler(null);
        ChannelHelper channelHelper = this.eventChannel;
        if (channelHelper == null) {
            EqualityBase.throwUninitialized("eventChannel");
            throw null;
        }
        channelHelper.setStreamHandler(null);
        Subscription subscription = this.previewSubscription;
        if (subscription != null) {
            subscription.cancel();
        }
        // Every preview player is released before the map is cleared, so no player is left holding
        // resources after detach.
        for (VideoPreviewPlayer videoPreviewPlayer : (Iterable<VideoPreviewPlayer>) this.previews.values()) {
            videoPreviewPlayer.release();
        }
        this.previews.clear();
        RecorderController recorderController = this.recorder;
        if (recorderController != null) {
            recorderController.cancel();
        }
        // Flag every known reverse job as cancelled
        ConcurrentHashMap cancelFlags = ((VideoEngine) this.jobs.getValue()).cancelFlags;
        // Only job ids already present are flagged. Writing to a ConcurrentHashMap while iterating
        // its key set is allowed and does not throw.
        for (String jobId : (Iterable<String>) ((AbstractMap) cancelFlags).keySet()) {
            cancelFlags.put(jobId, Boolean.TRUE);
        }
        // shutdown accepts no new jobs, but jobs already queued still run.
        this.executor.shutdown();
    }

    @Override
    public final void onMethodCall(MethodCall arguments, Result result) {
        // A null method name skips the whole dispatch and gets notImplemented.
        String method = arguments.method;
        // Labelled exits: break unknown ends in notImplemented, break recording goes to the
        // recording commands, and a plain break out of the switch goes to the preview commands.
        unknown: {
            if (method != null) {
                recording: {
                    // The switch compares the hash first and then confirms with equals, so a
                    // different name with the same hash still ends as not implemented.
                    switch (method.hashCode()) {
                        case -1871945976: {
                            if (!method.equals("cancelReverse")) {
                                break unknown;
                            }
                            // Only a job already registered by reverseClip is flagged. An unknown
                            // job id is ignored, and the call still succeeds.
                            VideoEngine videoEngine = (VideoEngine) jobs.getValue();
                            Object jobIdArg = arguments.argument("jobId");
                            // getClass acts as a null check here and in the later uses: a missing
                            // argument throws NullPointerException out of onMethodCall.
                            jobIdArg.getClass();
                            String jobId = (String) jobIdArg;
                            videoEngine.getClass();
                            ConcurrentHashMap cancelFlags = videoEngine.cancelFlags;
                            if (cancelFlags.containsKey(jobId)) {
                                cancelFlags.put(jobId, Boolean.TRUE);
                            }
                            ((MethodResultWrapper) result).success(null);
                            return;
                        }
                        case -1487597642: {
                            if (!method.equals("capabilities")) {
                                break unknown;
                            }
                            // Answering requires onAttachedToEngine to have run, because that is
                            // where the engine helper is created.
                            if (this.engine == null) {
                                EqualityBase.throwUninitialized("engine");
                                throw null;
                            }
                            // Builds a fixed six-entry map: the engine library version, the
                            // transition list, the feature names and three size and duration
                            // limits.
                            NamedValue[] namedValueArr = new NamedValue[6];
                            namedValueArr[0] = new NamedValue("media3Version", "1.11.1");
                            ArrayList transitions = TransitionTypes.types;
                            namedValueArr[1] = new NamedValue("transitions", transitions);
                            List features = ArrayUtils.listOf(new String[]{"trim", "speed", "zoom", "fade", "crossfade", "photos", "crop", "text", "imageOverlay", "music", "audioFades", "muteRanges", "preview", "frames", "audioEffects", "voiceRecording", "waveform", "filters", "keyframes", "speedCurve", "typing", "textMotion", "captions", "mask", "chroma", "motionBlur", "videoOverlay", "reverse", "textLook"});
                            namedValueArr[2] = new NamedValue("features", features);
                            Integer maxDurationSeconds = 45;
                            namedValueArr[3] = new NamedValue("maxDurationSeconds", maxDurationSeconds);
                            Integer maxShortSide = 1080;
                            namedValueArr[4] = new NamedValue("maxShortSide", maxShortSide);
                            Integer defaultShortSide = 720;
                            namedValueArr[5] = new NamedValue("defaultShortSide", defaultShortSide);
                            ((MethodResultWrapper) result).success(MapUtils.mapOf(namedValueArr));
                            return;
                        }
                        case -1421947749:
                            if (!method.equals("pauseRecording")) {
                                break unknown;
                            }
                            break recording;
                        case -1377079538:
                            if (!method.equals("previewPause")) {
                                break unknown;
                            }
                            break;
                        case -1291337956:
                            if (!method.equals("previewPlay")) {
                                break unknown;
                            }
                            break;
                        case -1291255200:
                            if (!method.equals("previewSeek")) {
                                break unknown;
                            }
                            break;
                        case -1266514778: {
                            if (!method.equals("frames")) {
                                break unknown;
                            }
                            MethodResultWrapper wrapper = (MethodResultWrapper) result;
                            // Extraction runs on the executor, and the ResultCallback completes
                            // the reply, so this branch returns without answering.
                            submitJob(wrapper, new FrameExtractor(arguments, this), new ResultCallback(wrapper, 1));
                            return;
                        }
                        case -1018136561:
                            if (!method.equals("stopRecording")) {
                                break unknown;
                            }
                            break recording;
                        case -181650413:
                            if (!method.equals("recordingLevel")) {
                                break unknown;
                            }
                            break recording;
                        case 106539892: {
                            if (!method.equals("peaks")) {
                                break unknown;
                            }
                            MethodResultWrapper wrapper = (MethodResultWrapper) result;
                            // Both peaks and probe run a MediaTask on the executor; only the task
                            // and callback kind codes differ.
                            submitJob(wrapper, new MediaTask(arguments, 2), new ResultCallback(wrapper, 2));
                            return;
                        }
                        case 106940336: {
                            if (!method.equals("probe")) {
                                break unknown;
                            }
                            MethodResultWrapper wrapper = (MethodResultWrapper) result;
                            submitJob(wrapper, new MediaTask(arguments, 1), new ResultCallback(wrapper, 0));
                            return;
                        }
                        case 406861482: {
                            if (!method.equals("getExport")) {
                                break unknown;
                            }
                            Context exportContext = this.context;
                            if (exportContext == null) {
                                EqualityBase.throwUninitialized("context");
                                throw null;
                            }
                            // Saved export state is reloaded first, so the reply reflects a
                            // persisted export even after a restart.
                            ExportManager.restoreState(exportContext);
                            Map lastState = ExportManager.lastState;
                            // With no saved state the reply is an empty map; otherwise the same
                            // map is also sent as an event after the reply, so listeners get the
                            // current state.
                            Map map = lastState == null ? EmptyMap.INSTANCE : lastState;
                            ((MethodResultWrapper) result).success(map);
                            if (lastState != null) {
                                sendEvent(lastState);
                                return;
                            }
                            return;
                        }
                        case 416682673:
                            if (!method.equals("previewUpdate")) {
                                break unknown;
                            }
                            break;
                        case 639215535:
                            if (!method.equals("startRecording")) {
                                break unknown;
                            }
                            break recording;
                        case 1111930948:
                            if (!method.equals("resumeRecording")) {
                                break unknown;
                            }
                            break recording;
                        case 1254365335:
                            if (!method.equals("cancelRecording")) {
                                break unknown;
                            }
                            break recording;
                        case 1520838994: {
                            if (!method.equals("reverseClip")) {
                                break unknown;
                            }
                            VideoEngine videoEngine = (VideoEngine) jobs.getValue();
                            Object jobIdArg = arguments.argument("jobId");
                            jobIdArg.getClass();
                            String jobId = (String) jobIdArg;
                            Object pathArg = arguments.argument("path");
                            pathArg.getClass();
                            String path = (String) pathArg;
                            // Time bounds may arrive as any Number, for example Integer or Long,
                            // and are widened to long microseconds.
                            Object fromArg = arguments.argument("fromUs");
                            fromArg.getClass();
                            long fromUs = ((Number) fromArg).longValue();
                            Object toArg = arguments.argument("toUs");
                            toArg.getClass();
                            long toUs = ((Number) toArg).longValue();
                            String outputPath = (String) arguments.argument("outputPath");
                            videoEngine.getClass();
                            // The default output is
                            // <filesDir>/dalnetra_video/reversed-<millis>.mp4.
                            File outputFile = outputPath != null ? new File(outputPath) : new File(new File(videoEngine.context.getFilesDir(), "dalnetra_video"), "reversed-" + System.currentTimeMillis() + ".mp4");
                            // The flag is stored as FALSE before the thread starts, so a
                            // cancelReverse arriving at once finds the job and can flag it.
                            videoEngine.cancelFlags.put(jobId, Boolean.FALSE);
                            ReverseTask reverseTask = new ReverseTask(videoEngine, jobId, path, fromUs, toUs, outputFile);
                            // Each reverse job gets its own thread named after its job id. The
                            // call replies at once, without waiting for the job.
                            new Thread(reverseTask, "dalnetra-reverse-".concat(jobId)).start();
                            ((MethodResultWrapper) result).success(null);
                            return;
                        }
                        case 1928333100: {
                            if (!method.equals("createPreview")) {
                                break unknown;
                            }
                            MethodResultWrapper wrapper = (MethodResultWrapper) result;
                            // Preview creation runs on the executor, and CancelCheck receives the
                            // result wrapper to answer the call.
                            submitJob(wrapper, new FrameExtractor(this, arguments, 2), new CancelCheck(4, this, wrapper));
                            return;
                        }
                        case 2031645366: {
                            if (!method.equals("startExport")) {
                                break unknown;
                            }
                            // The same Double 0.0 is used as progress in both the busy event and
                            // the starting state.
                            Double zeroProgress = 0.0;
                            Object jobIdArg = arguments.argument("jobId");
                            jobIdArg.getClass();
                            String jobId = (String) jobIdArg;
                            ((MethodResultWrapper) result).success(null);
                            Context exportContext = this.context;
                            if (exportContext == null) {
                                EqualityBase.throwUninitialized("context");
                                throw null;
                            }
                            Object projectArg = arguments.argument("project");
                            projectArg.getClass();
                            Map project = (Map) projectArg;
                            String outputPath = (String) arguments.argument("outputPath");
                            String scope = (String) arguments.argument("scope");
                            String projectKey = (String) arguments.argument("projectKey");
                            ExportManager.restoreState(exportContext);
                            ExportSessions sessions = ExportManager.sessionStore;
                            ExportJobState exportJobState = sessions.current;
                            // Only one export can be active. A second request gets a failed event
                            // with code busy, and the current session is left untouched.
                            if (exportJobState != null && exportJobState.isActive()) {
                                NamedValue[] busyEvent = new NamedValue[5];
                                busyEvent[0] = new NamedValue("type", "export");
                                busyEvent[1] = new NamedValue("jobId", jobId);
                                busyEvent[2] = new NamedValue("state", "failed");
                                busyEvent[3] = new NamedValue("progress", zeroProgress);
                                Map errorMap = MapUtils.mapOf(new NamedValue("code", "busy"),
                                        new NamedValue("message", "An export is already running"));
                                busyEvent[4] = new NamedValue("error", errorMap);
                                sendEvent(MapUtils.mapOf(busyEvent));
                                return;
                            }
                            File outputFile;
                            if (outputPath == null) {
                                Context appContext = ExportManager.appContext;
                                File filesDir = appContext.getFilesDir();
                                // The default output is
                                // <filesDir>/dalnetra_video/export-<millis>.mp4.
                                outputFile = new File(filesDir, "dalnetra_video/export-" + System.currentTimeMillis() + ".mp4");
                            } else {
                                outputFile = new File(outputPath);
                            }
                            // Static export state is filled in only when the session store accepts
                            // this job id.
                            if (sessions.begin(jobId)) {
                                ExportManager.outputFile = outputFile;
                                ExportManager.pendingParams = project;
                                // The active job id is cleared, and preparing is set to TRUE in
                                // the state below, so the new job starts as running but not yet
                                // active.
                                ExportManager.activeJobId = null;
                                NamedValue[] stateEntries = new NamedValue[10];
                                stateEntries[0] = new NamedValue("type", "export");
                                stateEntries[1] = new NamedValue("jobId", jobId);
                                stateEntries[2] = new NamedValue("scope", scope);
                                stateEntries[3] = new NamedValue("projectKey", projectKey);
                                stateEntries[4] = new NamedValue("outputPath", outputFile.getPath());
                                stateEntries[5] = new NamedValue("state", "running");
                                stateEntries[6] = new NamedValue("progress", zeroProgress);
                                stateEntries[7] = new NamedValue("preparing", Boolean.TRUE);
                                stateEntries[8] = new NamedValue("result", null);
                                stateEntries[9] = new NamedValue("error", null);
                                // The state is persisted, then announced, before the service
                                // starts, so getExport and listeners can see the job even if the
                                // service never runs.
                                ExportManager.lastState = MapUtils.mapOf(stateEntries);
                                ExportManager.persistState();
                                ExportManager.notifyListeners();
                                try {
                                    Context appContext = ExportManager.appContext;
                                    // The job id is passed to ExportService as an intent extra.
                                    appContext.startForegroundService(new Intent(appContext, ExportService.class).putExtra("jobId", jobId));
                                    return;
                                } catch (RuntimeException e) {
                                    // If the service cannot be started, the session is failed with
                                    // code foreground_service and a fixed message, rather than the
                                    // exception being thrown to Dart.
                                    ExportManager.failSession(jobId, "foreground_service", "\u0634\u0631\u0648\u0639 \u0633\u0627\u062e\u062a \u062f\u0631 \u067e\u0633\u200c\u0632\u0645\u06cc\u0646\u0647 \u0645\u0645\u06a9\u0646 \u0646\u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
                                    return;
                                }
                            }
                            Checks.fail("Check failed.");
                            return;
                        }
                        case 2045379753:
                            if (!method.equals("disposePreview")) {
                                break unknown;
                            }
                            break;
                        case 2078665422: {
                            if (!method.equals("cancelExport")) {
                                break unknown;
                            }
                            // jobId is optional here: without it nothing is cancelled, but the
                            // call still succeeds.
                            String jobId = (String) arguments.argument("jobId");
                            if (jobId != null) {
                                Context exportContext = this.context;
                                if (exportContext == null) {
                                    EqualityBase.throwUninitialized("context");
                                    throw null;
                                }
                                ExportManager.cancel(exportContext, jobId);
                            }
                            ((MethodResultWrapper) result).success(null);
                            return;
                        }
                        default:
                            break unknown;
                    }
                    // Commands addressed to an existing preview
                    Object previewId = arguments.argument("previewId");
                    // Preview commands need a player registered under previewId; an unknown id
                    // gets the no_preview error and the command is not run.
                    HashMap previewMap = this.previews;
                    VideoPreviewPlayer videoPreviewPlayer = (VideoPreviewPlayer) previewMap.get(previewId);
                    if (videoPreviewPlayer == null) {
                        ((MethodResultWrapper) result).error("no_preview", "Unknown preview", null);
                        return;
                    }
                    switch (method) {
                        case "previewPause":
                            // Pausing also sends a playback event at once, so Dart sees the paused
                            // state without waiting for the player.
                            videoPreviewPlayer.player.setPlayWhenReady(false);
                            videoPreviewPlayer.sendPlaybackEvent(null);
                            break;
                        case "previewPlay":
                            // Play only sets playWhenReady and sends no extra event.
                            videoPreviewPlayer.player.setPlayWhenReady(true);
                            break;
                        case "previewSeek": {
                            Number position = (Number) arguments.argument("positionMs");
                            // A missing or negative positionMs clamps to 0: -250 becomes 0, while
                            // 1200 stays 1200.
                            long target = 0L;
                            long longValue;
                            if (position != null) {
                                longValue = position.longValue();
                            } else {
                                longValue = 0L;
                            }
                            Handler handler = videoPreviewPlayer.handler;
                            PreviewDiagnostics diagnostics = videoPreviewPlayer.trace;
                            if (longValue >= 0L) {
                                target = longValue;
                            }
                            // With a trace attached, the seek is recorded together with the
                            // current session number and play state.
                            if (diagnostics != null) {
                                int sessionId = videoPreviewPlayer.sessionCounter;
                                NamedValue[] seekDetails = new NamedValue[2];
                                Long targetMs = target;
                                seekDetails[0] = new NamedValue("targetMs", targetMs);
                                Boolean playWhenReady = videoPreviewPlayer.player.getPlayWhenReady();
                                seekDetails[1] = new NamedValue("playWhenReady", playWhenReady);
                                diagnostics.record("seek", sessionId, seekDetails);
                            }
                            boolean needsRebuild = videoPreviewPlayer.hasExtraTracks;
                            // Players with extra tracks are rebuilt at the target position and
                            // prepared again instead of using seekTo.
                            if (needsRebuild) {
                                videoPreviewPlayer.recreatePlayer(target, needsRebuild);
                                if (diagnostics != null) {
                                    diagnostics.onSeek(target, handler, videoPreviewPlayer.player);
                                }
                                videoPreviewPlayer.player.prepare();
                            } else {
                                if (diagnostics != null) {
                                    diagnostics.onSeek(target, handler, videoPreviewPlayer.player);
                                }
                                videoPreviewPlayer.player.seekTo(target);
                            }
                            // Both seek paths end by sending a playback event that reflects the
                            // new position.
                            videoPreviewPlayer.sendPlaybackEvent(null);
                            break;
                        }
                        case "previewUpdate": {
                            MethodResultWrapper wrapper = (MethodResultWrapper) result;
                            // Preview updates run on the executor, and PreviewUpdateTask answers
                            // the call, so this case returns without its own reply.
                            submitJob(wrapper, new FrameExtractor(this, arguments, 0), new PreviewUpdateTask(videoPreviewPlayer, arguments, wrapper, 4));
                            return;
                        }
                        case "disposePreview": {
                            videoPreviewPlayer.release();
                            // The entry is removed by the player's own previewId field after the
                            // player is released.
                            previewMap.remove(videoPreviewPlayer.previewId);
                            break;
                        }
                        default:
                            break;
                    }
                    ((MethodResultWrapper) result).success(null);
                    return;
                }
                // Voice recording commands
                RecorderController recorderController = this.recorder;
                // The recorder is created on the first recording command and kept for later ones.
                if (recorderController == null) {
                    Context recorderContext = this.context;
                    if (recorderContext == null) {
                        EqualityBase.throwUninitialized("context");
                        throw null;
                    }
                    recorderController = new RecorderController(recorderContext, 25);
                    this.recorder = recorderController;
                }
                Throwable failure = null;
                // Any Throwable from a recording command, including a NullPointerException for a
                // missing path, is caught, logged and returned as a recording error with its
                // message.
                try {
                    switch (method) {
                        case "pauseRecording": {
                            MediaRecorder mediaRecorder = recorderController.mediaRecorder;
                            // Pause and resume need a recorder that is running; without one they
                            // fail with No recording is running.
                            if (mediaRecorder == null) {
                                throw new IllegalStateException("No recording is running");
                            }
                            mediaRecorder.pause();
                            break;
                        }
                        case "stopRecording":
                            // stopRecording and startRecording delegate to RecorderController and
                            // report success once it returns without throwing.
                            recorderController.stop();
                            break;
                        case "recordingLevel": {
                            MediaRecorder mediaRecorder = recorderController.mediaRecorder;
                            // The peak amplitude since the previous reading is divided by 32767.0,
                            // so 16383 gives about 0.5. With no recorder running the level is 0.
                            Map level = Collections.singletonMap("level",
                                    (mediaRecorder != null ? mediaRecorder.getMaxAmplitude() : 0) / 32767.0);
                            ((MethodResultWrapper) result).success(level);
                            return;
                        }
                        case "startRecording": {
                            Object pathArg = arguments.argument("path");
                            pathArg.getClass();
                            recorderController.start((String) pathArg);
                            break;
                        }
                        case "resumeRecording": {
                            MediaRecorder mediaRecorder = recorderController.mediaRecorder;
                            if (mediaRecorder == null) {
                                throw new IllegalStateException("No recording is running");
                            }
                            mediaRecorder.resume();
                            break;
                        }
                        default:
                            // Only cancelRecording reaches this default, since the six recording
                            // names are the only ones that jump here.
                            recorderController.cancel();
                            break;
                    }
                } catch (Throwable e) {
                    failure = e;
                }
                if (failure == null) {
                    ((MethodResultWrapper) result).success(null);
                } else {
                    Log.e("DalnetraVideoEngine", "recording failed", failure);
                    ((MethodResultWrapper) result).error("recording", failure.getMessage(), null);
                }
                return;
            }
        }
        ((MethodResultWrapper) result).notImplemented();
    }
}
