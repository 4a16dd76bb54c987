// Media3 TransformerInternal (stand-in): part of the plain stand-in for the transformer, which is a
// renderer. On its own thread it copies each clip's samples in its trim range, lane 0 only, from
// MediaExtractor into a MediaMuxer at the clip's place on the timeline; the first clip with a
// video (or audio) track gives the output's track format. Clips without a video or audio track
// are skipped; a clip that cannot be opened fails the task. Each track is read by an extractor
// of its own. Progress is the share of the timeline written.
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TransformerTask implements Runnable {
    public static final int PROGRESS_STATE_AVAILABLE = 2;

    public final MediaTransformer transformer;
    public final PreviewConfig composition;
    public final String outputPath;
    public volatile boolean cancelled;
    public volatile int progress;

    public TransformerTask(MediaTransformer transformer, PreviewConfig composition, String outputPath) {
        this.transformer = transformer;
        this.composition = composition;
        this.outputPath = outputPath;
    }

    public void cancel() {
        cancelled = true;
    }

    /** PROGRESS_STATE_AVAILABLE with the percentage in holder. */
    public int getProgress(ProgressHolder holder) {
        // This stub always reports PROGRESS_STATE_AVAILABLE, even before the first sample is
        // written, while Media3 reports other progress states when no percentage is known.
        holder.progress = progress;
        return PROGRESS_STATE_AVAILABLE;
    }

    /** Copies the samples of one track of clip in its trim range to the muxer's track. */
    private void copy(MediaClip clip, int trackIndex, int outputTrack, MediaMuxer muxer, ByteBuffer buffer,
            MediaCodec.BufferInfo info, long totalUs) throws java.io.IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(clip.path);
            extractor.selectTrack(trackIndex);
            extractor.seekTo(clip.startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            while (!cancelled) {
                buffer.clear();
                int size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                if (size < 0 || timeUs >= clip.endUs) {
                    break;
                }
                if (timeUs >= clip.startUs) {
                    info.set(0, size, clip.positionUs + timeUs - clip.startUs,
                            (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    // Samples go to the muxer exactly as read, never decoded or re-encoded, while
                    // Media3's transformer transcodes when effects or the output format need it.
                    muxer.writeSampleData(outputTrack, buffer, info);
                    progress = (int) Math.max(progress, Math.min(99L, info.presentationTimeUs * 100L / totalUs));
                }
                extractor.advance();
            }
        } finally {
            extractor.release();
        }
    }

    @Override
    public void run() {
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            List lanes = composition.mediaSource.sources;
            List clips = lanes.isEmpty() ? List.of() : (List) lanes.get(0);
            long totalUs = Math.max(1L, composition.mediaSource.durationUs);
            Map<String, Integer> outputTracks = new HashMap<>();
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (Object item : clips) {
                MediaClip clip = (MediaClip) item;
                MediaExtractor probe = new MediaExtractor();
                Map<Integer, Integer> trackMap = new HashMap<>();
                try {
                    probe.setDataSource(clip.path);
                    for (int i = 0; i < probe.getTrackCount(); i++) {
                        MediaFormat format = probe.getTrackFormat(i);
                        String kind = String.valueOf(format.getString(MediaFormat.KEY_MIME)).split("/")[0];
                        if (!kind.equals("video") && !kind.equals("audio")) {
                            continue;
                        }
                        if (!outputTracks.containsKey(kind) && !started) {
                            outputTracks.put(kind, muxer.addTrack(format));
                        }
                        if (outputTracks.containsKey(kind)) {
                            trackMap.put(i, outputTracks.get(kind));
                        }
                    }
                } finally {
                    probe.release();
                }
                if (trackMap.isEmpty()) {
                    continue;
                }
                if (!started) {
                    muxer.start();
                    started = true;
                }
                // One extractor per track: an extractor reads the one track selected on it.
                for (Map.Entry<Integer, Integer> track : trackMap.entrySet()) {
                    copy(clip, track.getKey(), track.getValue(), muxer, buffer, info, totalUs);
                }
                if (cancelled) {
                    return;
                }
            }
            if (!started) {
                throw new IllegalArgumentException("No clip has a video or audio track");
            }
            muxer.stop();
            progress = 100;
            transformer.finish(this, null);
        } catch (Exception e) {
            if (!cancelled) {
                transformer.finish(this, e);
            }
        } finally {
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
