package unnamed;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice-over from the microphone to an AAC file in an MPEG-4 container. mediaRecorder
 * is the running recorder, or null.
 */
public final class RecorderController {
    public final Context context;
    public final int kind;
    public MediaRecorder mediaRecorder;
    public File file;

    public RecorderController(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Starts recording to path, making its folder; a recording already running is cancelled. */
    public void start(String path) throws IOException {
        cancel();
        File output = new File(path);
        File parent = output.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        MediaRecorder recorder = new MediaRecorder(context);
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(output.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            throw e;
        }
        mediaRecorder = recorder;
        file = output;
    }

    /** Finishes the file and frees the recorder; nothing happens when none runs. */
    public void stop() {
        MediaRecorder recorder = mediaRecorder;
        if (recorder == null) {
            return;
        }
        mediaRecorder = null;
        try {
            recorder.stop();
        } finally {
            recorder.release();
        }
    }

    /** Stops a running recording and deletes its file; with none running, the file is only forgotten. */
    public void cancel() {
        File output = file;
        file = null;
        if (mediaRecorder == null) {
            return;
        }
        try {
            stop();
        } catch (RuntimeException e) {
            // stop fails when nothing was recorded yet; the file goes either way.
        }
        if (output != null) {
            output.delete();
        }
    }
}
