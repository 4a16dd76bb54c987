/*
 * Runs a ReverseEncoder over a time range of the input into an output file and reports the outcome
 * on the engine's channel. The encoder gets two callbacks built from the engine and the task id,
 * and its result or any thrown error is wrapped as a Kotlin Result. Afterwards the task's cancel
 * flag is dropped and exactly one status map is sent: completed with the path, cancelled, or
 * failed with an error code and message.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;


public final class ReverseTask implements Runnable {
    public final VideoEngine engine;
    public final String taskId;
    public final String inputPath;
    public final long startMs;
    public final long endMs;
    public final File outputFile;

    public ReverseTask(VideoEngine videoEngine, String taskId, String inputPath, long startMs, long endMs, File outputFile) {
        this.engine = videoEngine;
        this.taskId = taskId;
        this.inputPath = inputPath;
        this.startMs = startMs;
        this.endMs = endMs;
        this.outputFile = outputFile;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object result;
        Map status;
        String code;
        VideoEngine videoEngine = this.engine;
        String taskId = this.taskId;
        String inputPath = this.inputPath;
        long startMs = this.startMs;
        long endMs = this.endMs;
        File outputFile = this.outputFile;
        try {
            // Catching Throwable means errors as well as exceptions end up as a failed Result
            // instead of escaping the worker thread.
            result = Result.constructor_impl(new ReverseEncoder(inputPath, startMs, endMs, outputFile, new PrepareTask(10, videoEngine, taskId), new CancelCheck(7, videoEngine, taskId), false).encode());
        } catch (Throwable error) {
            result = kotlin.ResultKt.createFailure(error);
        }
        // The cancel flag is removed on every outcome, before any status is sent.
        videoEngine.cancelFlags.remove(taskId);
        ResultChannel channel = videoEngine.channel;
        Throwable exception = Result.exceptionOrNull_impl(result);
        if (exception == null) {
            File reversedFile = (File) result;
            Map statusMap = VideoEngine.statusMap(taskId, "completed", 1.0d);
            String path = reversedFile.getPath();
            // An empty base map takes the singleton branch; otherwise a LinkedHashMap copy keeps
            // the base keys in order and adds path last.
            if (statusMap.isEmpty()) {
                status = Collections.singletonMap("path", path);
            } else {
                Map withPath = new LinkedHashMap(statusMap);
                withPath.put("path", path);
                status = withPath;
            }
            channel.send(status);
            return;
        }
        // A cancellation is reported without logging and without an error map.
        if (exception instanceof CancellationException) {
            channel.send(VideoEngine.statusMap(taskId, "cancelled", 0.0d));
            return;
        }
        Log.e("DemoVideoEngine", "reverse " + taskId + " failed", exception);
        // Order matters here: an IllegalStateException whose message contains encoder-no-image is
        // classed as encoder, not decoder.
        if (exception instanceof IllegalArgumentException) {
            code = "invalid_project";
        } else if (exception.getMessage() != null && exception.getMessage().contains("encoder-no-image")) {
            code = "encoder";
        } else {
            code = (exception instanceof IllegalStateException) || (exception instanceof IOException) ? "decoder" : "unknown";
        }
        Map statusMap2 = VideoEngine.statusMap(taskId, "failed", 0.0d);
        String message = exception.getMessage();
        // A null message falls back to the exception's string form.
        Map errorMap = MapUtils.mapOf(new NamedValue("code", code), new NamedValue("message", message == null ? String.valueOf(exception) : message));
        if (statusMap2.isEmpty()) {
            status = Collections.singletonMap("error", errorMap);
        } else {
            Map withError = new LinkedHashMap(statusMap2);
            withError.put("error", errorMap);
            status = withError;
        }
        channel.send(status);
    }
}
