/*
 * Drives the HLS chunk source against one fixed open media playlist: s0 at media sequence 100, s1
 * at 101 split into two parts, then two trailing parts that belong to sequence 102. The
 * constructor gives the tracker a bundle for u0 that holds this playlist and a bundle for u2 with
 * no playlist. It then builds a source over three variants, so most calls resolve through u0's
 * snapshot. chunk builds chunks whose URLs resolve under u0's directory. position treats f0 as the
 * current format, so a chunk in any other format, or no chunk at all, sets the flag passed second
 * to getNextChunkPosition.
 */
package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaHlsChunkSourceTest {
    static final long SECOND_US = 1_000_000L;
    final Uri u0 = Uri.parse("http://h/a/v0.m3u8"), u2 = Uri.parse("http://h/v2"), alt = Uri.parse("http://g/v0");
    final Variant v0 = new Variant(u0), v2 = new Variant(u2);
    final Format f0 = new Format(0), f2 = new Format(0);
    /**
     * p0 starts at 4 s and p1 at 6 s, each 2 s long, together covering s1 from 4 s to 8 s. Only p0
     * has its fourth argument set.
     */
    final PlaylistPart p0 = new PlaylistPart("p0.ts", 4 * SECOND_US, 2 * SECOND_US, true, false), p1 = new PlaylistPart("p1.ts", 6 * SECOND_US, 2 * SECOND_US, false, false);
    /**
     * t0 and t1 follow s1 at 8 s and 9 s. Only t1 has its last flag set, and
     * checkChunkAvailability answers 0 for it below.
     */
    final PlaylistPart t0 = new PlaylistPart("t0.ts", 8 * SECOND_US, SECOND_US, true, false), t1 = new PlaylistPart("t1.ts", 9 * SECOND_US, SECOND_US, true, true);
    final Segment s0 = new Segment("s0.ts", 0, 4 * SECOND_US, Collections.emptyList()), s1 = new Segment("s1.ts", 4 * SECOND_US, 4 * SECOND_US, Arrays.asList(p0, p1));
    /**
     * Media sequence 100 goes to s0, so s1 is 101 and the trailing parts are counted at 102.
     */
    final HlsMediaPlaylist playlist = new HlsMediaPlaylist(u0.toString(), SECOND_US, 100, SECOND_US, false, Arrays.asList(s0, s1), Arrays.asList(t0, t1));
    final PlaylistTracker tracker = new PlaylistTracker(new MasterPlaylist(true));
    final HlsChunkSource source;

    public MediaHlsChunkSourceTest() {
        PlaylistEntry entry = new PlaylistEntry(v0);
        // Only u0's entry carries a snapshot; u2 is tracked but has none.
        entry.snapshot = playlist;
        tracker.playlistBundles.put(u0, entry);
        tracker.playlistBundles.put(u2, new PlaylistEntry(v2));
        DataSourceFactory factory = () -> new AssetStreamSource(RuntimeEnvironment.getApplication());
        // The middle variant is trick-play only.
        source = new HlsChunkSource(null, tracker, new Variant[]{v0, new Variant(alt), v2}, new Format[]{f0, new Format(16384), f2},
                new DataSourceHolder(factory), null, null, Collections.emptyList(), null);
    }

    MediaChunk chunk(Format format, long index, int part, String url, boolean done) {
        // The URL is the playlist's directory plus the file name, so p0.ts matches what the
        // playlist lists for that slot and moved.ts does not.
        MediaChunk chunk = new MediaChunk(format, MediaStreamIoTest.spec(Uri.parse("http://h/a/" + url), 0, -1), u0, 0, index, part);
        chunk.isLoadCompleted = done;
        return chunk;
    }

    Pair position(MediaChunk chunk, long startUs, long loadUs) {
        // True when there is no previous chunk or its format is not f0, the format these tests
        // treat as current.
        return source.getNextChunkPosition(chunk, chunk == null || chunk.trackFormat != f0, playlist, startUs, loadUs);
    }

    @Test
    public void nextSegmentHolderWalksSegmentsPartsAndTrailingParts() {
        // Sequence 100 with part -1 is the whole s0, and 101 part 0 is p0. Asking past p1 (part 2
        // of 101) moves on to 102, where t0 and t1 sit. Part 2 of 102 is beyond both trailing
        // parts, so the answer is null.
        assertSame(s0, HlsChunkSource.getNextSegmentHolder(playlist, 100, -1).segmentBase);
        assertSame(p0, HlsChunkSource.getNextSegmentHolder(playlist, 101, 0).segmentBase);
        assertEquals(102, HlsChunkSource.getNextSegmentHolder(playlist, 101, 2).mediaSequence);
        assertNull(HlsChunkSource.getNextSegmentHolder(playlist, 102, 2));
    }

    @Test
    public void nextChunkPositionContinuesRetriesOrSearchesByTime() {
        // A loaded whole segment moves to the next sequence. A loaded part moves to the next part
        // of the same sequence. An unfinished part is asked for again.
        assertEquals(Pair.create(101L, -1), position(chunk(f0, 100, -1, "s0.ts", true), SECOND_US, 0));
        assertEquals(Pair.create(101L, 1), position(chunk(f0, 101, 0, "p0.ts", true), SECOND_US, 0));
        assertEquals(Pair.create(101L, 0), position(chunk(f0, 101, 0, "p0.ts", false), SECOND_US, 0));
        // Past the end of the open playlist: the first chunk not listed yet.
        assertEquals(Pair.create(102L, -1), position(null, SECOND_US, 12 * SECOND_US));
        // A track switch restarts from the previous chunk's start (0 here), not the load position.
        assertEquals(Pair.create(100L, -1), position(chunk(f2, 101, -1, "s1.ts", true), 0, 5 * SECOND_US));
        // With parts on, the load position picks the part covering it: 4.5 s falls in p0 (4 s to 6
        // s) of 101, and 8.5 s in t0 (8 s to 9 s), the first trailing part at 102.
        tracker.partsEnabled = true;
        assertEquals(Pair.create(101L, 0), position(null, 0, 4500000));
        assertEquals(Pair.create(102L, 0), position(null, 0, 8500000));
    }

    @Test
    public void chunkSourcesListUpcomingSegmentsPerSelectedTrack() {
        // No previous chunk and a 6 s position, so each iterator starts at the entry covering 6 s.
        MediaChunkIterator[] iterators = source.createChunkSources(null, 6 * SECOND_US);
        // Index 1 is the middle variant built in the constructor; its slot holds the shared EMPTY
        // iterator.
        assertSame(MediaChunkIterator.EMPTY, iterators[1]);
        MediaChunkIterator it = iterators[0];
        assertTrue(it.next());
        // s1 spans 4 s to 8 s in the playlist; the reported 5 s to 9 s matches those times moved
        // by the one second passed second to the playlist.
        assertEquals(5 * SECOND_US, it.getChunkStartTimeUs());
        assertEquals(9 * SECOND_US, it.getChunkEndTimeUs());
        // Two more entries follow before the iterator runs out, the same count as the trailing
        // parts.
        assertTrue(it.next() && it.next());
        assertFalse(it.next());
        // A chunk index past the listed segments gives an empty iterator.
        assertFalse(source.createChunkSources(chunk(f0, 105, -1, "x.ts", true), 0)[0].next());
    }

    @Test
    public void keyChunkOnlyForKeysNotCached() {
        Uri key = Uri.parse("http://h/k1"), other = Uri.parse("http://h/k2");
        // No key URI means no key chunk.
        assertNull(source.createKeyChunk(null, 0, false));
        // Index 2 picks f2 from the source's format array, and the new chunk's data array is
        // empty.
        KeyChunk chunk = source.createKeyChunk(key, 2, false);
        assertEquals(key, chunk.dataSpec.uri);
        assertSame(f2, chunk.trackFormat);
        assertEquals(0, chunk.data.length);
        LruMap cache = source.keyCache.cache;
        cache.put(key, new byte[]{1});
        cache.put(other, new byte[]{2});
        // Once the key is cached no chunk is made. The lookup also moves the key behind other, so
        // the cache keeps access order, oldest first.
        assertNull(source.createKeyChunk(key, 0, false));
        assertEquals(Arrays.asList(other, key), Arrays.asList(cache.keySet().toArray()));
    }

    @Test
    public void chunkAvailabilityTellsPreloadListedAndGoneParts() {
        // A listed part whose URL matches gives 1, and the same slot under another URL gives 2.
        // The trailing part with its last flag set gives 0. A sequence below the first listed one
        // (100) gives 1.
        assertEquals(1, source.checkChunkAvailability(chunk(f0, 101, 0, "p0.ts", true)));
        assertEquals(2, source.checkChunkAvailability(chunk(f0, 101, 0, "moved.ts", true)));
        assertEquals(0, source.checkChunkAvailability(chunk(f0, 102, 1, "t1.ts", true)));
        assertEquals(1, source.checkChunkAvailability(chunk(f0, 99, 0, "old.ts", true)));
    }

    @Test
    public void playlistStatsCountExcludedUrlsAndTracks() {
        // A minute ahead, so both exclusions are still in force when the counts are taken.
        long later = SystemClock.elapsedRealtime() + 60000;
        v0.urlsByKey.put("a", u0);
        v0.urlsByKey.put("b", alt);
        tracker.excludeUntilMs.put(alt, later);
        tracker.excludeUntilMs.put(u2, later);
        // u0 maps two URLs, and alt, one of them, is excluded. Of the two tracked URLs u0 and u2,
        // u2 is excluded. Independent segments comes from the master playlist built with true.
        PlaylistStats stats = source.getPlaylistStats(u0);
        assertTrue(stats.independentSegments);
        assertEquals(Arrays.asList(2, 1, 2, 1), Arrays.asList(stats.urlCount, stats.excludedUrls, stats.trackCount, stats.excludedTracks));
        long now = SystemClock.elapsedRealtime();
        // Without the selection's exclusions only the tracker's exclusion of u2 counts, giving 1.
        // The next call adds the selection excluding index 0, giving 2.
        assertEquals(1, source.countRetainableVariants(now, false));
        // A track the selection excludes counts as well.
        ((AdaptiveTrackSelection) source.trackSelection).excludeUntilMs[0] = later;
        assertEquals(2, source.countRetainableVariants(now, true));
        // alt has no entry in the tracker's bundles, and asking for its stats throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> source.getPlaylistStats(alt));
    }
}
