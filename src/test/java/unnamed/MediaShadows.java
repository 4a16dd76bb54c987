/*
 * Keeps fake media in memory per test application and serves it through Robolectric shadows of
 * MediaExtractor and MediaMetadataRetriever. addTrack stores a track under a path. The extractor
 * copies that path's track list when given it and selects one track. seekTo and advance then move
 * a sample cursor, and every byte range and time comes from the track's fixed sample size and byte
 * rate. The retriever only adds the path check before deferring to Robolectric's own shadow.
 */
package unnamed;

import android.app.Application;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The host's media files as a device reads them, shared by StartApp and the tests (robolectric.properties
 * names both shadows): the extractor hands a track out one sample at a time with its presentation
 * time, every sample sync, and seeks to the sample at or before a time; a path that has neither
 * tracks here nor a file makes the extractor's and the retriever's setDataSource throw as on a
 * device. Robolectric's retriever shadow does the rest. Tracks belong to the running test's
 * application, so each test starts with none.
 */
public final class MediaShadows {
    /**
     * Weak keys let a finished test's application, and its tracks, be collected. The synchronized
     * wrapper guards this outer map, while each inner map is concurrent on its own.
     */
    private static final Map<Application, Map<String, List<Track>>> MEDIA = Collections.synchronizedMap(new WeakHashMap<>());

    private MediaShadows() {
    }

    /** Adds a track to path: data cut into samples of sampleSize bytes, timed from 0 at bytesPerSecond. */
    public static void addTrack(String path, MediaFormat format, byte[] data, int sampleSize, long bytesPerSecond) {
        // Tracks added to the same path keep their order, and that order becomes the extractor's
        // track index.
        media().computeIfAbsent(path, key -> Collections.synchronizedList(new ArrayList<>()))
                .add(new Track(format, data, sampleSize, bytesPerSecond));
    }

    private static Map<String, List<Track>> media() {
        // Creates the application's map on first use, so addTrack and the shadows' lookups always
        // share the same one.
        return MEDIA.computeIfAbsent(RuntimeEnvironment.getApplication(), application -> new ConcurrentHashMap<>());
    }

    private static final class Track {
        final MediaFormat format;
        final byte[] data;
        final int sampleSize;
        final long bytesPerSecond;

        Track(MediaFormat format, byte[] data, int sampleSize, long bytesPerSecond) {
            this.format = format;
            this.data = data;
            this.sampleSize = sampleSize;
            this.bytesPerSecond = bytesPerSecond;
        }

        int samples() {
            // Ceiling division: 10 bytes in samples of 4 gives 3, the last holding 2 bytes.
            // sampleSize must be positive.
            return (data.length + sampleSize - 1) / sampleSize;
        }

        long timeUs(int sample) {
            // The long cast comes before the multiplication, so large byte offsets don't overflow
            // int. With 4000-byte samples at 8000 bytes per second, sample 3 is at 3 * 4000 *
            // 1,000,000 / 8000 = 1,500,000 us.
            return sample * (long) sampleSize * 1_000_000L / bytesPerSecond;
        }
    }

    @Implements(MediaExtractor.class)
    public static class Extractor {
        /**
         * Empty until setDataSource, so getTrackCount answers 0 before it.
         */
        private List<Track> tracks = List.of();
        private Track selected;
        private int sample;

        @Implementation
        protected void setDataSource(String path) throws IOException {
            // Registered tracks take priority. A real file with no tracks registered gives zero
            // tracks rather than an error.
            tracks = media().get(path);
            if (tracks == null && !new File(path).exists()) {
                throw new IOException("Failed to instantiate extractor.");
            }
            // Copies the list so tracks added to the path later don't change this extractor.
            tracks = tracks == null ? List.of() : new ArrayList<>(tracks);
        }

        @Implementation
        protected int getTrackCount() {
            return tracks.size();
        }

        @Implementation
        protected MediaFormat getTrackFormat(int index) {
            return new MediaFormat(tracks.get(index).format);
        }

        @Implementation
        protected void selectTrack(int index) {
            // An index out of range throws from List.get.
            selected = tracks.get(index);
        }

        private boolean atSample() {
            return selected != null && sample < selected.samples();
        }

        @Implementation
        protected void seekTo(long timeUs, int mode) {
            sample = 0;
            // Lands on the last sample starting at or before timeUs, or on sample 0 when timeUs is
            // before the second sample, and mode is ignored. With samples every 0.5 s, 1.2 s gives
            // sample 2 (1.0 s), and any time past the end gives the last sample.
            while (selected != null && sample + 1 < selected.samples() && selected.timeUs(sample + 1) <= timeUs) {
                sample++;
            }
        }

        @Implementation
        protected boolean advance() {
            // Only steps while on a sample, so the cursor stops at samples() and later calls keep
            // returning false.
            if (atSample()) {
                sample++;
            }
            return atSample();
        }

        /** As a device does: writes the sample at offset, then sets the buffer's limit and position to it. */
        @Implementation
        protected int readSampleData(ByteBuffer buffer, int offset) {
            if (!atSample()) {
                return -1;
            }
            int start = sample * selected.sampleSize;
            // The last sample can be shorter than sampleSize.
            int size = Math.min(selected.sampleSize, selected.data.length - start);
            // Opening the limit to capacity first lets put succeed even if an earlier read left a
            // small limit. A buffer that can't hold offset + size makes put throw
            // BufferOverflowException.
            buffer.limit(buffer.capacity()).position(offset);
            buffer.put(selected.data, start, size);
            buffer.limit(offset + size).position(offset);
            return size;
        }

        @Implementation
        protected long getSampleTime() {
            // Returns -1 once past the last sample or with no track selected; getSampleFlags
            // follows the same rule.
            return atSample() ? selected.timeUs(sample) : -1L;
        }

        @Implementation
        protected int getSampleFlags() {
            return atSample() ? MediaExtractor.SAMPLE_FLAG_SYNC : -1;
        }
    }

    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            // A path counts as present if tracks were registered for it or a real file exists.
            // Otherwise the call fails before Robolectric's shadow sees it.
            if (!media().containsKey(path) && !new File(path).exists()) {
                throw new IllegalArgumentException(path + " does not exist");
            }
            super.setDataSource(path);
        }
    }
}
