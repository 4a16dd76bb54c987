package unnamed;

import android.os.Looper;

import ir.dalnetra.dalnetra_video_engine.ExportService;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Runs a job on an executor and hands its outcome to the main looper. Kind 9: a video-engine job,
 * whose value goes to its callback and whose failure replies the error "failed". Kind 0: a speech
 * job, replied as success or as the error code given. Kind 4: an export, which builds the project
 * and starts the transformer for the session.
 */
public final class SafeTask implements Runnable {
    public final int kind;
    public final Object task;
    public final Object owner;
    public final Object callback;
    public final Object result;

    public SafeTask(Task task, DalnetraVideoEnginePlugin plugin, ExportListener callback, MethodResultWrapper wrapper,
            int kind) {
        this.kind = kind;
        this.task = task;
        this.owner = plugin;
        this.callback = callback;
        this.result = wrapper;
    }

    public SafeTask(Task task, SpeechRecognitionPlugin plugin, Result result, String errorCode) {
        this.kind = 0;
        this.task = task;
        this.owner = plugin;
        this.callback = errorCode;
        this.result = result;
    }

    public SafeTask(Map project, ExportService service, String jobId, ExportSession session, int kind) {
        this.kind = kind;
        this.task = project;
        this.owner = service;
        this.callback = session;
        this.result = jobId;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                SpeechRecognitionPlugin plugin = (SpeechRecognitionPlugin) owner;
                Result reply = (Result) result;
                try {
                    Object value = ((Task) task).run();
                    plugin.mainHandler.post(() -> reply.success(value));
                } catch (Throwable e) {
                    plugin.lastError = e;
                    plugin.mainHandler.post(() -> reply.error((String) callback, e.getMessage(), null));
                }
                return;
            }
            case 4:
                export();
                return;
            default: {
                DalnetraVideoEnginePlugin plugin = (DalnetraVideoEnginePlugin) owner;
                MethodResultWrapper wrapper = (MethodResultWrapper) result;
                try {
                    Object value = ((Task) task).run();
                    plugin.mainHandler.post(() -> {
                        try {
                            ((ExportListener) callback).invoke(value);
                        } catch (RuntimeException e) {
                            wrapper.error("failed", String.valueOf(e.getMessage()), null);
                        }
                    });
                } catch (Throwable e) {
                    wrapper.error("failed", String.valueOf(e.getMessage()), null);
                }
            }
        }
    }

    /** Builds the project, then starts the transformer on the main looper into the session's file. */
    private void export() {
        ExportSession session = (ExportSession) callback;
        PreviewConfig composition;
        try {
            composition = new ProjectEngine(session.context).export((Map) task);
        } catch (RuntimeException e) {
            session.fail("invalid_project", String.valueOf(e.getMessage()));
            return;
        }
        File output = session.outputFile;
        File folder = output.getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
        session.handler.post(() -> {
            if (session.finished) {
                return;
            }
            MediaTransformer transformer = new MediaTransformer(Looper.getMainLooper(), new MediaTransformer.Listener() {
                @Override
                public void onCompleted() {
                    session.release();
                    session.sendEvent("completed", 1.0, MapUtils.mapOf(new NamedValue("path", output.getPath())), null);
                }

                @Override
                public void onError(Exception error) {
                    session.fail(error instanceof IOException ? "io" : "encoder", String.valueOf(error.getMessage()));
                }
            });
            session.transformer = transformer;
            transformer.start(composition, output.getPath());
            session.pollProgress();
        });
    }
}
