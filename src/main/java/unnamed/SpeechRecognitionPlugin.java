package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.k2fsa.sherpa.onnx.FeatureConfig;
import com.k2fsa.sherpa.onnx.OfflineModelConfig;
import com.k2fsa.sherpa.onnx.OfflineNemoEncDecCtcModelConfig;
import com.k2fsa.sherpa.onnx.OfflineRecognizer;
import com.k2fsa.sherpa.onnx.OfflineRecognizerConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SpeechRecognitionPlugin implements FlutterPlugin, MethodCallHandler {

    public final AudioRecorder recorder = new AudioRecorder();
    public final RecognizerHolder recognizerHolder = new RecognizerHolder();
    /**
     * All recognizer work runs on this one thread in submission order, so prepare, transcribe and
     * release never overlap on the native recognizer.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Context context;
    public MethodChannel channel;

    // Index into the recorder's samples up to which audio has already been
    // handed out for decoding.
    public int sampleOffset;

    // Session id: bumped for every startRecording and cancelRecording so work
    // queued for an earlier session can tell that it is stale.
    // Written on the platform thread, read on the executor thread, hence volatile.
    public volatile int sessionId;

    public Throwable lastError;

    // Posted on the main thread while recording; removed when recording stops,
    // is cancelled or the engine detaches.
    private static final int PARTIAL_INTERVAL_MS = 500;
    public final PartialResultPoller partialPoller =
            new PartialResultPoller(10, this);
    public final ArrayList<Throwable> pending = new ArrayList<>();

    public void prepareModel(String model) {
        // 16 kHz input, which matches the 4000 samples = 0.25 s threshold used in transcribe.
        FeatureConfig featureConfig = new FeatureConfig(
                16000, 80, 0f);

        // The tokens file is copied from assets only when it is absent, and it is kept across
        // models.
        File tokens =
            new File(context.getNoBackupFilesDir(), "shenava-koochik-v1.0-tokens.txt");
        if ( ! tokens.exists()) {
            try (InputStream in =
                    context.getAssets().open("dalnetra_stt/shenava-koochik-v1.0-tokens.txt");
                 java.io.FileOutputStream out = new java.io.FileOutputStream(tokens)) {
                Streams.copy(in, out);
            } catch (IOException e) {
                // A partial copy is removed, so the next prepare copies the file again.
                tokens.delete();
                // Rethrows the IOException unwrapped and unchecked, so this method needs no throws
                // clause.
                throw sneakyThrow(e);
            }
        }
        // The tokens copy runs before the same-model check, so even a no-op prepare leaves the
        // file in place.
        String tokensPath = tokens.getAbsolutePath();

        // Already loaded for this model: keep the current recognizer.
        if (Objects.equals(recognizerHolder.modelPath, model)) {
            return;
        }
        // Free the old native recognizer and clear both fields before building the new one. If the
        // constructor throws, the holder then refers to nothing rather than to a freed recognizer.
        OfflineRecognizer previous = recognizerHolder.recognizer;
        if (previous != null) {
            previous.release();
        }
        recognizerHolder.recognizer = null;
        recognizerHolder.modelPath = null;

        OfflineModelConfig modelConfig = new OfflineModelConfig();
        modelConfig.setNemo(new OfflineNemoEncDecCtcModelConfig(model));
        // Between 1 and 4 decode threads.
        modelConfig.setNumThreads(
            MathUtils.clamp(Runtime.getRuntime().availableProcessors(), 1, 4));
        modelConfig.setModelType("nemo_ctc");
        modelConfig.setTokens(tokensPath);

        OfflineRecognizerConfig recognizerConfig = new OfflineRecognizerConfig();
        recognizerConfig.setFeatConfig(featureConfig);
        recognizerConfig.setModelConfig(modelConfig);

        recognizerHolder.recognizer = new OfflineRecognizer(null, recognizerConfig);
        // Set only after construction succeeds, so a failed load is tried again on the next call.
        recognizerHolder.modelPath = model;
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.applicationContext;
        recorder.context = context;
        channel = new MethodChannel(binding.binaryMessenger, "ir.dalnetra/stt");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        mainHandler.removeCallbacks(partialPoller);
        // Stop the mic, then serialize native teardown after any in-flight
        // transcription on the executor so we don't free a recognizer out from
        // under a running decode.
        recorder.stop();
        executor.execute(() -> recognizerHolder.release());
        // The queued release still runs; the executor's thread then ends.
        executor.shutdown();
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        String method = call.method;
        if (method == null) {
            result.notImplemented();
            return;
        }
        switch (method) {
            case "prepare":
                if ( ! (Boolean) RecognizerHolder.supported.getValue()) {
                    result.error("unsupported", null, null);
                    break;
                }
                final String model = (String) call.argument("model");
                executor.execute(new SafeTask(() -> {
                        prepareModel(model);
                        return null;
                    }, this, result, "prepare_failed"));
                break;
            case "startRecording": {
                if ( ! (Boolean) RecognizerHolder.supported.getValue()) {
                    result.error("unsupported", null, null);
                    break;
                }
                String warmUpModel = (String) call.argument("model");
                sessionId++;
                // Captured so that the queued warm-up is skipped if another start or cancel
                // arrives before it runs.
                final int sid = sessionId;
                // Warm up the recognizer on the executor while audio capture starts.
                executor.execute(() -> {
                    try {
                        if (sid == sessionId) {
                            prepareModel(warmUpModel);
                        }
                    } catch (Throwable e) {
                        // A failed warm-up is kept here, as the partial poller keeps its errors,
                        // instead of reaching the thread's uncaught handler.
                        lastError = e;
                    }
                });
                try {
                    recorder.start();
                } catch (SecurityException e) {
                    result.error("mic_permission", e.getMessage(), null);
                    break;
                } catch (Exception e) {
                    result.error("mic_unavailable", e.getMessage(), null);
                    break;
                }
                // Reset only once capture has actually started.
                sampleOffset = 0;
                mainHandler.postDelayed(partialPoller, PARTIAL_INTERVAL_MS);
                result.success(null);
                break;
            }
            case "stopRecording":
                // Stop the poll and the mic.
                mainHandler.removeCallbacks(partialPoller);
                // The stop value is narrowed to int for the channel.
                result.success((int) recorder.stop());
                break;
            case "cancelRecording":
                mainHandler.removeCallbacks(partialPoller);
                // Makes any queued work that captured the previous id stale.
                sessionId++;
                recorder.stop();
                result.success(null);
                break;
            case "release":
                executor.execute(() -> recognizerHolder.release());
                result.success(null);
                break;
            case "transcribe": {
                // Decode the tail recorded since the last poll, skipping
                // remainders shorter than 4000 samples (0.25 s at 16 kHz).
                int written = recorder.size;
                // The copy is taken here, so the recorder can keep appending. For example, with
                // size 16000 and offset 12800, the 3200 remaining samples give a null chunk. The
                // offset still moves to 16000, so those samples are not decoded later.
                float[] finalChunk = written - sampleOffset >= 4000
                    ? Arrays.copyOfRange(recorder.samples, sampleOffset, written)
                    : null;
                sampleOffset = written;
                final int sid = sessionId;
                // A null chunk is still handed to transcribe, so every call gets an answer through
                // the same task.
                executor.execute(new SafeTask(
                    () -> recognizerHolder.transcribe(0, finalChunk, sid),
                    this, result, "transcribe_failed"));
                break;
            }
            case "device": {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                ActivityManager activityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                activityManager.getMemoryInfo(memoryInfo);

                // modelDir is the same no-backup directory that holds the copied tokens file.
                result.success(CollectionUtils.mapOf(
                    new NamedValue("totalRamBytes", memoryInfo.totalMem),
                    new NamedValue("supported", RecognizerHolder.supported.getValue()),
                    new NamedValue("modelDir", context.getNoBackupFilesDir().getAbsolutePath())
                ));
                break;
            }
            case "sha256":
                // Queued behind any pending prepare or decode on the single executor.
                executor.execute(new SafeTask(new MediaTask(this, call), this, result, "sha256_failed"));
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
