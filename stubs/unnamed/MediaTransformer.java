// Media3 Transformer (stand-in): a plain stand-in for the transformer, which is a renderer. It is
// used on its application looper; start runs a TransformerTask on a thread of its own and reports
// the end to the listener on that looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MediaTransformer {
    /** Told on the application looper how the export ended. */
    public interface Listener {
        void onCompleted();

        void onError(Exception error);
    }

    public final Looper applicationLooper;
    public final Listener listener;
    public final Handler handler;
    public TransformerTask activeTask;
    public CancellationReporter cancellationReporter;
    public boolean ended;

    public MediaTransformer(Looper applicationLooper, Listener listener) {
        this.applicationLooper = applicationLooper;
        this.listener = listener;
        this.handler = new Handler(applicationLooper);
    }

    public void start(PreviewConfig composition, String outputPath) {
        checkLooper();
        if (activeTask != null) {
            throw new IllegalStateException("There is already an export in progress.");
        }
        ended = false;
        activeTask = new TransformerTask(this, composition, outputPath);
        new Thread(activeTask, "transformer").start();
    }

    /** Stops the running export; its partial output stays where it is. */
    public void cancel() {
        checkLooper();
        TransformerTask task = activeTask;
        activeTask = null;
        if (task != null) {
            task.cancel();
            if (shouldReportCancellation()) {
                if (cancellationReporter == null) {
                    createCancellationReporter();
                }
                ProgressHolder holder = new ProgressHolder(0, 0);
                cancellationReporter.reportCancelled(
                        task.getProgress(holder) == TransformerTask.PROGRESS_STATE_AVAILABLE ? holder.progress : -1);
            }
        }
        onTaskEnded();
    }

    /** Called from the task's thread; the listener hears of it on the application looper. */
    public void finish(TransformerTask task, Exception error) {
        handler.post(() -> {
            if (activeTask != task) {
                return;
            }
            activeTask = null;
            onTaskEnded();
            if (error == null) {
                listener.onCompleted();
            } else {
                listener.onError(error);
            }
        });
    }

    public void onTaskEnded() {
        ended = true;
    }

    /** Cancellations are reported to the editing metrics. */
    public boolean shouldReportCancellation() {
        return true;
    }

    public void createCancellationReporter() {
        cancellationReporter = new CancellationReporter();
    }

    private void checkLooper() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Transformer is accessed on the wrong thread.");
        }
    }
}
