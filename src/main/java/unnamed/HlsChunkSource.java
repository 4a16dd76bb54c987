/*
 * Chooses what to load next from HLS media playlists: which segment or partial segment, which key,
 * and how many variants are excluded. The constructor builds a track group from all formats and an
 * adaptive selection over the formats not filtered out by role flag. trackSelection then drives
 * createChunkSources, getPlaylistStats and countRetainableVariants. getNextChunkPosition turns the
 * previous chunk and the load position into a (chunk index, part index) pair, where part -1 means
 * a whole segment; createChunkSources and getNextSegmentHolder map such pairs onto a playlist's
 * segments and trailing parts. playlistTracker is shared state that supplies playlist snapshots
 * and exclusion checks throughout.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class HlsChunkSource {
    public final MasterPlaylist masterPlaylist;
    public final EventDispatcher eventDispatcher;
    /**
     * Holds key bytes by URI; createKeyChunk reads this cache and refreshes entries in it.
     */
    public final SessionStore keyCache;
    public final TrackGroup trackGroup;
    public TrackSelection trackSelection;
    public final List mediaChunks;
    public final PlaylistTracker playlistTracker;
    /**
     * variants and formats are parallel arrays, and an index into trackGroup also indexes
     * variants.
     */
    public final Variant[] variants;
    public final Format[] formats;
    public boolean seenEndList;
    public final ExtractorFactory extractorFactory;
    public final TimeOffsetProvider timeOffsetProvider;
    public SegmentKey currentKey;
    /**
     * primaryDataSource receives the transfer listener; initDataSource, which key chunks load
     * through, does not.
     */
    public final StreamDataSource primaryDataSource;
    public final StreamDataSource initDataSource;
    /**
     * When this is false, a track switch searches from the previous chunk's start time instead of
     * the given load position.
     */
    public boolean playlistLive;
    public Uri initUri;
    public long liveEdgeUs;
    /**
     * The buffer handed to new key chunks as their data; it starts as the empty array.
     */
    public byte[] keyBytes;
    public Uri keyUri;

    public HlsChunkSource(ExtractorFactory extractorFactory, PlaylistTracker playlistTracker, Variant[] variants, Format[] formats, DataSourceHolder dataSourceHolder, TransferObserver transferListener, TimeOffsetProvider timeOffsetProvider, List mediaChunks, EventDispatcher eventDispatcher) {
        this.extractorFactory = extractorFactory;
        this.playlistTracker = playlistTracker;
        this.masterPlaylist = playlistTracker.masterPlaylist;
        this.variants = variants;
        this.formats = formats;
        this.timeOffsetProvider = timeOffsetProvider;
        this.mediaChunks = mediaChunks;
        this.eventDispatcher = eventDispatcher;
        this.keyCache = new SessionStore(20);
        this.keyBytes = Tags.EMPTY_BYTE_ARRAY;
        this.liveEdgeUs = -9223372036854775807L;
        DataSourceFactory dataSourceFactory = dataSourceHolder.factory;
        this.primaryDataSource = dataSourceFactory.createDataSource();
        if (transferListener != null) {
            this.primaryDataSource.addTransferListener(transferListener);
        }
        this.initDataSource = dataSourceFactory.createDataSource();
        this.trackGroup = new TrackGroup("", formats);
        ArrayList selectableIndices = new ArrayList();
        for (int index = 0; index < variants.length; index++) {
            // Formats with bit 16384 of roleFlags set are left out of the adaptive selection.
            // formats is indexed by variant index, so it must be at least as long as variants.
            // At least one variant must remain, because trackIndices[0] is read below.
            if ((formats[index].roleFlags & 16384) == 0) {
                selectableIndices.add(Integer.valueOf(index));
            }
        }
        // trackIndices lists the selectable variants in index order, so the selection starts on
        // the lowest-index one, found by looking up that format's position in the group.
        int[] trackIndices = ClampUtils.toIntArray(selectableIndices);
        AdaptiveTrackSelection adaptiveTrackSelection = new AdaptiveTrackSelection(0, this.trackGroup, trackIndices);
        int firstIndex = trackIndices[0];
        adaptiveTrackSelection.selectedIndex = adaptiveTrackSelection.indexOf(this.trackGroup.formats[firstIndex]);
        this.trackSelection = adaptiveTrackSelection;
    }

    /**
     * Returns the load that follows a given segment or part, or null when the playlist has nothing
     * after it. chunkIndex - mediaSequence must lie between 0 and segments.size(); at size, the
     * trailing parts after the last full segment are used, with part -1 read as 0.
     */
    public static SegmentHolder getNextSegmentHolder(HlsMediaPlaylist hlsMediaPlaylist, long chunkIndex, int partIndex) {
        long mediaSequence = hlsMediaPlaylist.mediaSequence;
        List trailingParts = hlsMediaPlaylist.trailingParts;
        int segmentIndex = (int) (chunkIndex - mediaSequence);
        List segments = hlsMediaPlaylist.segments;
        if (segmentIndex == segments.size()) {
            if (partIndex == -1) {
                partIndex = 0;
            }
            if (partIndex < trailingParts.size()) {
                return new SegmentHolder((SegmentBase) trailingParts.get(partIndex), chunkIndex, partIndex);
            }
        } else {
            // Part -1 means the whole segment. A part index past the segment's parts moves on to
            // the next segment as a whole (chunk + 1, part -1), or after the last segment to the
            // first trailing part (chunk + 1, part 0). For example, mediaSequence 100 with three
            // segments, and chunk 101 part 2 where that segment has two parts, gives chunk 102
            // whole.
            Segment segment = (Segment) segments.get(segmentIndex);
            if (partIndex == -1) {
                return new SegmentHolder(segment, chunkIndex, -1);
            }
            if (partIndex < segment.parts.size()) {
                return new SegmentHolder((SegmentBase) segment.parts.get(partIndex), chunkIndex, partIndex);
            }
            segmentIndex++;
            if (segmentIndex < segments.size()) {
                return new SegmentHolder((SegmentBase) segments.get(segmentIndex), chunkIndex + 1L, -1);
            }
            if (!trailingParts.isEmpty()) {
                return new SegmentHolder((SegmentBase) trailingParts.get(0), chunkIndex + 1L, 0);
            }
        }
        return null;
    }

    /**
     * Returns a Long chunk index and an Integer part index (-1 for a whole segment) for the next
     * load. Without a track switch the previous chunk decides: a completed whole segment advances
     * through getNextChunkIndex, a completed part advances to the next part of the same chunk, and
     * an unfinished chunk is loaded again at its own position.
     */
    public final Pair getNextChunkPosition(MediaChunk mediaChunk, boolean switchingTrack, HlsMediaPlaylist hlsMediaPlaylist, long playlistStartUs, long loadPositionUs) {
        int partIndex = -1;
        Integer noPart = -1;
        if (mediaChunk != null) {
            long previousChunkIndex = mediaChunk.chunkIndex;
            int previousPartIndex = mediaChunk.partIndex;
            if (!switchingTrack) {
                if (mediaChunk.isLoadCompleted) {
                    return new Pair(previousPartIndex == -1 ? mediaChunk.getNextChunkIndex() : previousChunkIndex,
                            previousPartIndex != -1 ? previousPartIndex + 1 : partIndex);
                }
                return new Pair(previousChunkIndex, previousPartIndex);
            }
        }
        long durationUs = hlsMediaPlaylist.durationUs;
        long mediaSequence = hlsMediaPlaylist.mediaSequence;
        List trailingParts = hlsMediaPlaylist.trailingParts;
        List segments = hlsMediaPlaylist.segments;
        long playlistEndUs = playlistStartUs + durationUs;
        // On a track switch, or with no previous chunk, the position is searched in this playlist
        // by time; a non-live source searches from the previous chunk's start instead of from
        // loadPositionUs.
        if (mediaChunk != null && !this.playlistLive) {
            loadPositionUs = mediaChunk.startTimeUs;
        }
        // Without an end tag, a position at or past the playlist's end points one past the last
        // segment; for example mediaSequence 100 with five segments gives chunk 105, the first
        // index not yet listed.
        if (!hlsMediaPlaylist.hasEndTag && loadPositionUs >= playlistEndUs) {
            return new Pair(mediaSequence + segments.size(), noPart);
        }
        // targetPositionUs is relative to the playlist start, matching the relative start times of
        // segments and parts; for example a load position of 16 s with a start of 10 s gives 6 s.
        long targetPositionUs = loadPositionUs - playlistStartUs;
        Long target = targetPositionUs;
        boolean partsEnabled = playlistTracker.partsEnabled;
        int position = 0;
        // The floor search finds the segment index for the target time; its final flag is true
        // when parts are off or there is no previous chunk.
        int segmentIndex = Tags.binarySearchFloor(segments, target, true, !partsEnabled || mediaChunk == null);
        long chunkIndex = segmentIndex + mediaSequence;
        if (!playlistTracker.partsEnabled) {
            return new Pair(chunkIndex, noPart);
        }
        // With parts on, the part containing the target is looked up in the found segment, or in
        // the trailing parts when the target lies past that segment's end or there are no
        // segments.
        if (segmentIndex >= 0) {
            List parts;
            if (!segments.isEmpty()) {
                Segment segment = (Segment) segments.get(segmentIndex);
                if (targetPositionUs < segment.relativeStartTimeUs + segment.durationUs) {
                    parts = segment.parts;
                } else {
                    parts = trailingParts;
                }
            } else {
                parts = trailingParts;
            }
            for (; position < parts.size(); position++) {
                PlaylistPart playlistPart = (PlaylistPart) parts.get(position);
                if (targetPositionUs < playlistPart.relativeStartTimeUs + playlistPart.durationUs) {
                    // Only an independent part becomes the start point; otherwise partIndex stays
                    // -1 and the whole segment is loaded. Trailing parts belong to the chunk after
                    // the last segment, hence the +1.
                    if (playlistPart.isIndependent) {
                        chunkIndex += parts == trailingParts && !segments.isEmpty() ? 1L : 0L;
                        partIndex = position;
                    }
                    break;
                }
            }
        }
        return new Pair(chunkIndex, partIndex);
    }

    /**
     * Reports, for the variant behind uri, how many of its URLs are excluded now, together with
     * the selection size and the excluded-track count. A uri with no entry in playlistBundles
     * throws NullPointerException at variant.getClass().
     */
    public final PlaylistStats getPlaylistStats(Uri uri) {
        boolean independentSegments;
        Variant variant;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        PlaylistEntry playlistEntry = playlistTracker.playlistBundles.get(uri);
        if (playlistEntry != null) {
            variant = playlistEntry.variant;
        } else {
            variant = null;
        }
        variant.getClass();
        HashMap urlsByKey = variant.urlsByKey;
        int size = urlsByKey.size();
        // Iterates over a copy of the URLs, and every exclusion check uses the single
        // elapsedRealtime value read above.
        Iterator iterator = FrozenList.copyOf(urlsByKey.values()).unmodifiableIterator();
        int excludedCount = 0;
        while (iterator.hasNext()) {
            if (playlistTracker.isUrlExcluded((Uri) iterator.next(), elapsedRealtime)) {
                excludedCount++;
            }
        }
        int length = this.trackSelection.length();
        // Whether the master playlist declares independent segments also decides, in
        // countRetainableVariants, whether exclusion is checked by URL or by variant.
        if (masterPlaylist != null && masterPlaylist.independentSegments) {
            independentSegments = true;
        } else {
            independentSegments = false;
        }
        return new PlaylistStats(independentSegments, size, excludedCount, length, countRetainableVariants(elapsedRealtime, independentSegments));
    }

    /**
     * Builds one iterator per selected track over the segments and parts still to load from that
     * track's next chunk position. A track without a valid playlist snapshot, or whose position
     * falls outside its segments, gets an empty iterator.
     */
    public final MediaChunkIterator[] createChunkSources(MediaChunk mediaChunk, long loadPositionUs) {
        int previousTrackIndex;
        boolean switchingTrack;
        int firstPart;
        if (mediaChunk == null) {
            // -1 matches no track, so with no previous chunk every track counts as switching.
            previousTrackIndex = -1;
        } else {
            previousTrackIndex = this.trackGroup.indexOf(mediaChunk.trackFormat);
        }
        int length = this.trackSelection.length();
        MediaChunkIterator[] iterators = new MediaChunkIterator[length];
        for (int index = 0; index < length; index++) {
            int trackIndex = this.trackSelection.getIndexInTrackGroup(index);
            Uri url = this.variants[trackIndex].getUrl();
            if (!playlistTracker.isSnapshotValid(url)) {
                iterators[index] = MediaChunkIterator.EMPTY;
            } else {
                HlsMediaPlaylist playlist = playlistTracker.getPlaylistSnapshot(false, url);
                playlist.getClass();
                // startOffsetUs places this playlist on the tracker's timeline, measured from the
                // tracker's initial start time.
                long startOffsetUs = playlist.startTimeUs - playlistTracker.initialStartTimeUs;
                if (trackIndex != previousTrackIndex) {
                    switchingTrack = true;
                } else {
                    switchingTrack = false;
                }
                Pair nextChunkPosition = getNextChunkPosition(mediaChunk, switchingTrack, playlist, startOffsetUs, loadPositionUs);
                long chunkIndex = ((Long) nextChunkPosition.first).longValue();
                int partIndex = ((Integer) nextChunkPosition.second).intValue();
                long mediaSequence = playlist.mediaSequence;
                List segments = playlist.segments;
                int segmentIndex = (int) (chunkIndex - mediaSequence);
                // segmentIndex may equal segments.size(), which means the position is in the
                // trailing parts.
                if (segmentIndex >= 0 && segments.size() >= segmentIndex) {
                    ArrayList segmentsAndParts = new ArrayList();
                    if (segmentIndex < segments.size()) {
                        // Part 0 adds the whole segment, a later part adds that segment's
                        // remaining parts, and in either case the following segments start at the
                        // next index. For example, mediaSequence 100, five segments and position
                        // (102, 2) in a four-part segment yield parts 2 and 3, then segments 103
                        // and 104, then all trailing parts when partTargetDurationUs is set.
                        if (partIndex != -1) {
                            Segment segment = (Segment) segments.get(segmentIndex);
                            if (partIndex == 0) {
                                segmentsAndParts.add(segment);
                            } else if (partIndex < segment.parts.size()) {
                                List parts = segment.parts;
                                segmentsAndParts.addAll(parts.subList(partIndex, parts.size()));
                            }
                            segmentIndex++;
                        }
                        segmentsAndParts.addAll(segments.subList(segmentIndex, segments.size()));
                        // Once the full segments are listed, the trailing parts are taken from
                        // their start.
                        partIndex = 0;
                    }
                    if (playlist.partTargetDurationUs != -9223372036854775807L) {
                        if (partIndex != -1) {
                            firstPart = partIndex;
                        } else {
                            firstPart = 0;
                        }
                        List trailingParts = playlist.trailingParts;
                        if (firstPart < trailingParts.size()) {
                            segmentsAndParts.addAll(trailingParts.subList(firstPart, trailingParts.size()));
                        }
                    }
                    iterators[index] = new ListChunkIterator(startOffsetUs, Collections.unmodifiableList(segmentsAndParts));
                } else {
                    iterators[index] = new ListChunkIterator(startOffsetUs, ArrayFrozenList.EMPTY);
                }
            }
        }
        return iterators;
    }

    /**
     * Returns a chunk that loads the key at uri, or null when uri is null or its bytes are already
     * cached. formatIndex picks the format the chunk carries.
     */
    public final KeyChunk createKeyChunk(Uri uri, int formatIndex, boolean flag) {
        if (uri == null) {
            return null;
        }
        LruMap lruMap = this.keyCache.cache;
        byte[] cachedKey = (byte[]) lruMap.remove(uri);
        if (cachedKey == null) {
            // The key chunk reads through initDataSource and carries the selection's current
            // reason and data.
            DataSpec dataSpec = new DataSpec(uri, 1, null, Collections.EMPTY_MAP, 0L, -1L, null, 1);
            Format format = this.formats[formatIndex];
            int selectionReason = this.trackSelection.getSelectionReason();
            Object selectionData = this.trackSelection.getSelectionData();
            byte[] keyBytes = this.keyBytes;
            KeyChunk keyChunk = new KeyChunk(this.initDataSource, dataSpec, 3, format, selectionReason, selectionData, -9223372036854775807L, -9223372036854775807L, null);
            if (keyBytes == null) {
                keyBytes = Tags.EMPTY_BYTE_ARRAY;
            }
            keyChunk.data = keyBytes;
            return keyChunk;
        }
        // Re-insert to refresh the entry's position in the cache.
        lruMap.put(uri, cachedKey);
        return null;
    }

    /**
     * Classifies a chunk against the current snapshot of its playlist. Whole-segment chunks, and
     * chunks whose index is below mediaSequence, return 1; a part index past the known parts
     * returns 2; a preload part returns 0. Otherwise the part's URL, resolved against the playlist
     * base, decides: 1 when it equals the chunk's URI and 2 when it does not.
     */
    public final int checkChunkAvailability(MediaChunk mediaChunk) {
        int partIndex = mediaChunk.partIndex;
        if (partIndex != -1) {
            HlsMediaPlaylist playlist = this.playlistTracker.getPlaylistSnapshot(false, mediaChunk.playlistUrl);
            playlist.getClass();
            List segments = playlist.segments;
            int segmentIndex = (int) (mediaChunk.chunkIndex - playlist.mediaSequence);
            if (segmentIndex < 0) {
                return 1;
            }
            List parts = segmentIndex < segments.size() ? ((Segment) segments.get(segmentIndex)).parts : playlist.trailingParts;
            if (partIndex >= parts.size()) {
                return 2;
            }
            PlaylistPart playlistPart = (PlaylistPart) parts.get(partIndex);
            if (playlistPart.isPreload) {
                return 0;
            }
            if (Objects.equals(Uri.parse(UriUtils.resolve(playlist.baseUri, playlistPart.url)), mediaChunk.dataSpec.uri)) {
                return 1;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Counts the selected tracks that are excluded at nowMs, either by the track selection itself
     * or by playlistTracker. With useUrls the variant's URL is checked; otherwise the variant as a
     * whole is checked.
     */
    public final int countRetainableVariants(long nowMs, boolean useUrls) {
        TrackSelection trackSelection = this.trackSelection;
        int length = trackSelection.length();
        int count = 0;
        for (int index = 0; index < length; index++) {
            int trackIndex = trackSelection.getIndexInTrackGroup(index);
            if (useUrls) {
                if (trackSelection.isTrackExcluded(nowMs, index) || playlistTracker.isUrlExcluded(variants[trackIndex].getUrl(), nowMs)) {
                    count++;
                }
            } else if (trackSelection.isTrackExcluded(nowMs, index) || playlistTracker.isVariantExcluded(variants[trackIndex], nowMs)) {
                count++;
            }
        }
        return count;
    }
}
