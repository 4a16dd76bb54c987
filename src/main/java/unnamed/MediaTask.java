/*
 * Runs one of three jobs on a file path, chosen by kind. Kind 0 streams the file through SHA-256
 * and joins the digest bytes into a string. Kind 1 probes the media and returns a map of duration
 * in milliseconds, size, rotation and track flags. Any other kind decodes the first audio track
 * and returns a list of count peak amplitudes, one per equal time slice of the track. Every
 * throwable, checked or not, leaves run unchanged.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

import kotlin.Unit;

public final class MediaTask implements Task {
    /**
     * Selects the branch in run: 0 hashes, 1 probes, any other value builds peaks.
     */
    public final int kind;

    public final Arguments arguments;

    @Override // unnamed.Task
    public final Object run() {
        try {
            switch (this.kind) {
                case 0: {
                    String path = (String) this.arguments.argument("path");
                    File file = new File(path);
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        // Reads in 1 MiB chunks, so the whole file is never held in memory at
                        // once.
                        byte[] buffer = new byte[1048576];
                        while (true) {
                            int read = fileInputStream.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            messageDigest.update(buffer, 0, read);
                        }
                    } catch (Throwable error) {
                        // On failure the stream and the error go to Equality.closeFinally before
                        // the error propagates; the success path closes the stream below.
                        try {
                            throw error;
                        } finally {
                            Equality.closeFinally(fileInputStream, error);
                        }
                    }
                    fileInputStream.close();
                    byte[] digest = messageDigest.digest();
                    return ArrayUtils.join(digest, "", new ValueMapper(22), 30);
                }
                case 1: {
                    String path = (String) this.arguments.argument("path");
                    MediaInfo mediaInfo = MediaUtils.probe(path);
                    // Integer division truncates, so 2,500,999 µs gives 2500 ms.
                    long microsPerMilli = 1000;
                    return MapUtils.mapOf(new NamedValue("durationMs", Long.valueOf(mediaInfo.durationUs / microsPerMilli)), new NamedValue("width", mediaInfo.width), new NamedValue("height", mediaInfo.height), new NamedValue("rotation", mediaInfo.rotation), new NamedValue("hasVideo", mediaInfo.hasVideo), new NamedValue("hasAudio", mediaInfo.hasAudio));
                }
                default: {
                    String path = (String) this.arguments.argument("path");
                    Number countArg = (Number) this.arguments.argument("count");
                    // Peak count defaults to 400 when absent and is clamped to 1..2000, so 5000
                    // becomes 2000 and 0 becomes 1.
                    int count = Checks.clamp(countArg != null ? countArg.intValue() : 400, 1, 2000);
                    // Starts all zero, and is returned as is when there is no audio track or no
                    // usable duration.
                    float[] peaks = new float[count];
                    MediaExtractor mediaExtractor = new MediaExtractor();
                    MediaCodec codec = null;
                    try {
                        mediaExtractor.setDataSource(path);
                        IntRangeIterator iterator = (IntRangeIterator) Checks.range(0, mediaExtractor.getTrackCount()).iterator();
                        Object track;
                        // Pick the first track with an audio MIME type.
                        while (true) {
                            if (!iterator.hasNext) {
                                track = null;
                                break;
                            }
                            track = iterator.next();
                            String mime = mediaExtractor.getTrackFormat(((Number) track).intValue()).getString(MediaFormat.KEY_MIME);
                            if (mime != null && StringUtils.startsWith(mime, "audio/", false)) {
                                break;
                            }
                        }
                        // Still null when the scan ended without an audio match.
                        Integer trackIndex = (Integer) track;
                        if (trackIndex == null) {
                            return ArrayUtils.toList(peaks);
                        }
                        int index = trackIndex;
                        MediaFormat trackFormat = mediaExtractor.getTrackFormat(index);
                        // The duration maps sample times to slices; a missing or non-positive
                        // value gives an all-zero list.
                        long durationUs = trackFormat.containsKey(MediaFormat.KEY_DURATION) ? trackFormat.getLong(MediaFormat.KEY_DURATION) : 0L;
                        if (durationUs <= 0) {
                            return ArrayUtils.toList(peaks);
                        }
                        // After selecting, readSampleData yields samples of this track only.
                        mediaExtractor.selectTrack(index);
                        String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                        MediaCodec decoder = MediaCodec.createDecoderByType(mime);
                        // Cleanup sees the decoder from its creation, so a failed configure or
                        // start still releases it.
                        codec = decoder;
                        decoder.configure(trackFormat, null, null, 0);
                        decoder.start();
                        // Starting values; the decoder's output format replaces them when it is
                        // reported.
                        int channelCount = trackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        int sampleRate = trackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                        // Counts output timeouts after input ends and is never reset, so at 10 ms
                        // each the decoder gets about 3 s of empty polls in total before the loop
                        // gives up.
                        int idleCount = 0;
                        boolean inputDone = false;
                        // Samples are read as 16-bit PCM until the output format reports float.
                        boolean floatPcm = false;
                        while (idleCount < 300) {
                            if (!inputDone) {
                                int inputIndex = decoder.dequeueInputBuffer(10000L);
                                if (inputIndex >= 0) {
                                    ByteBuffer inputBuffer = decoder.getInputBuffer(inputIndex);
                                    // A negative size means the extractor has no more samples.
                                    int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
                                    if (sampleSize >= 0) {
                                        decoder.queueInputBuffer(inputIndex, 0, sampleSize, mediaExtractor.getSampleTime(), 0);
                                        // Advances only after queuing, so no sample is skipped or
                                        // sent twice.
                                        mediaExtractor.advance();
                                    } else {
                                        // 4 marks the end of the stream.
                                        decoder.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                        inputDone = true;
                                    }
                                }
                            }
                            int outputIndex = decoder.dequeueOutputBuffer(bufferInfo, 10000L);
                            // -1: no output yet; counted only once all input is queued.
                            if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER && inputDone) {
                                idleCount++;
                            }
                            // -2: the output format changed.
                            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                // Channel count, sample rate and sample encoding are re-read here
                                // because decoded output may differ from the track format.
                                MediaFormat outputFormat = decoder.getOutputFormat();
                                channelCount = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                                sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                                floatPcm = outputFormat.containsKey(MediaFormat.KEY_PCM_ENCODING) && outputFormat.getInteger(MediaFormat.KEY_PCM_ENCODING) == AudioFormat.ENCODING_PCM_FLOAT;
                                continue;
                            }
                            // Any other negative status carries no buffer, so polling continues.
                            if (outputIndex < 0) {
                                continue;
                            }
                            ByteBuffer outputBuffer = decoder.getOutputBuffer(outputIndex);
                            // Position and limit restrict reading to the valid bytes this buffer
                            // holds.
                            ByteBuffer samplesBuffer = outputBuffer.order(ByteOrder.nativeOrder());
                            ((Buffer) samplesBuffer).position(bufferInfo.offset).limit(bufferInfo.offset + bufferInfo.size);
                            // Sample count is bytes divided by sample width, e.g. 4096 bytes of
                            // 16-bit PCM gives 2048 samples.
                            float[] samples = new float[bufferInfo.size / (floatPcm ? 4 : 2)];
                            if (floatPcm) {
                                samplesBuffer.asFloatBuffer().get(samples);
                            } else {
                                short[] shortSamples = new short[samples.length];
                                samplesBuffer.asShortBuffer().get(shortSamples);
                                int length = samples.length;
                                for (int i = 0; i < length; i++) {
                                    // Dividing by 32768 scales shorts into -1..1.
                                    samples[i] = shortSamples[i] / 32768.0f;
                                }
                            }
                            long presentationTimeUs = bufferInfo.presentationTimeUs;
                            if (durationUs > 0 && channelCount > 0 && sampleRate > 0) {
                                int length = samples.length;
                                for (int i = 0; i < length; i++) {
                                    // Interleaved index i belongs to frame i / channelCount, whose
                                    // time is frame·1e6/sampleRate plus the buffer time. Stereo at
                                    // 44100 Hz with i = 88200 is frame 44100, 1,000,000 µs; with
                                    // time 0, count 400 and 10,000,000 µs duration the slice is
                                    // 40. Clamping keeps late samples in the last slice.
                                    int bucket = Checks.clamp((int) ((i / channelCount * 1000000L / sampleRate + presentationTimeUs) * count / durationUs), 0, count - 1);
                                    // Each slice keeps the largest absolute sample seen in it.
                                    peaks[bucket] = Math.max(peaks[bucket], Math.abs(samples[i]));
                                }
                            }
                            // The buffer goes back to the codec before the end check, so the last
                            // one is also returned.
                            decoder.releaseOutputBuffer(outputIndex, false);
                            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                break;
                            }
                        }
                        return ArrayUtils.toList(peaks);
                    } finally {
                        // A failure in stop is reported rather than thrown, so release of codec
                        // and extractor still runs.
                        try {
                            Unit unit;
                            if (codec != null) {
                                codec.stop();
                                unit = Unit.INSTANCE;
                            } else {
                                unit = null;
                            }
                            Result.constructor_impl(unit);
                        } catch (Throwable error) {
                            TextUtils2.reportError(error);
                        }
                        if (codec != null) {
                            codec.release();
                        }
                        // The extractor is released whether or not a decoder was created.
                        mediaExtractor.release();
                    }
                }
            }
        } catch (Throwable error) {
            // Rethrows checked exceptions too, even though run declares none.
            throw sneakyThrow(error);
        }
    }

    public MediaTask(Arguments arguments, int kind) {
        this.kind = kind;
        this.arguments = arguments;
    }

    /**
     * Ignores the plugin and always builds the hashing task.
     */
    public MediaTask(SpeechRecognitionPlugin speechRecognitionPlugin, Arguments arguments) {
        this.kind = 0;
        this.arguments = arguments;
    }

    // Rethrows the throwable unchanged, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
