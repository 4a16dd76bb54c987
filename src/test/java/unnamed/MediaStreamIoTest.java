/*
 * Tests the byte-level stream helpers and a few small parsed records. The byte-ordered reader is
 * checked for order switching and its position count. skipFully and toByteArray run over a stream
 * that never skips and reads in small pieces. The one-mebibyte limited stream and the asset data
 * source, with its transfer events and error reasons, follow. Last come value checks on exception
 * messages, segment end times, box flags and SSA format lines. spec builds the DataSpec used here
 * and by MediaHlsChunkSourceTest.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaStreamIoTest {
    /**
     * A text asset used only as known bytes: the checks compare range reads against the whole
     * file, never its content.
     */
    static final String ASSET = "dalnetra_stt/shenava-koochik-v1.0-tokens.txt";

    /** A stream whose skip never moves and whose reads return at most 1000 bytes. */
    static InputStream stubborn(byte[] bytes) {
        // skip returning 0 and reads capped at 1000 force callers to fall back from skip to reads
        // and to keep looping until they have every byte.
        return new FilterInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            public long skip(long n) {
                return 0;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return super.read(b, off, Math.min(len, 1000));
            }
        };
    }

    @Test
    public void byteOrderedStreamReadsBothOrdersAndCountsPosition() throws IOException {
        ByteOrderedDataInputStream in = new ByteOrderedDataInputStream(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8, -1, -1, 9, 9, 9, 9});
        assertEquals(22, in.length);
        // The default order is big-endian: bytes 1 2 3 4 read as 0x01020304.
        assertEquals(0x01020304, in.readInt());
        in.mByteOrder = ByteOrder.LITTLE_ENDIAN;
        // Little-endian reverses each value: the next bytes 5 6 7 8 give 0x08070605, and the eight
        // bytes 1 to 8 give 0x0807060504030201.
        assertEquals(0x08070605, in.readInt());
        assertEquals(0x0807060504030201L, in.readLong());
        assertEquals(-1, in.readShort());
        // 4 + 4 + 8 + 2 bytes have been consumed so far.
        assertEquals(18, in.position);
        // Any other order is logged and yields 0 after consuming the bytes.
        in.mByteOrder = null;
        assertEquals(0, in.readInt());
        assertEquals(22, in.position);
        // All 22 bytes are used, so one more byte ends the stream.
        assertThrows(EOFException.class, in::readByte);
    }

    @Test
    public void skipFullyFallsBackToReadsAndFailsAtEnd() throws IOException {
        ByteOrderedDataInputStream in = new ByteOrderedDataInputStream(stubborn(new byte[20000]));
        // skip never advances here, so the 20000 bytes are consumed by twenty reads of at most
        // 1000, and position still counts every byte.
        in.skipFully(20000);
        assertEquals(20000, in.position);
        EOFException e = assertThrows(EOFException.class, () -> in.skipFully(1));
        assertEquals("Reached EOF while skipping 1 bytes.", e.getMessage());
    }

    @Test
    public void toByteArrayReadsWholeStream() throws IOException {
        byte[] bytes = new byte[100000];
        new Random(1).nextBytes(bytes);
        // Reads come 1000 bytes at a time, so all 100000 match only if toByteArray keeps reading
        // until -1. The fixed seed makes the bytes repeatable.
        assertArrayEquals(bytes, ByteStreams.toByteArray(stubborn(bytes)));
        assertEquals(0, ByteStreams.toByteArray(new ByteArrayInputStream(new byte[0])).length);
    }

    @Test
    public void limitedStreamStopsOneByteAfterOneMebibyte() throws IOException {
        // 3,000,000 bytes is far above the limit, so the cap, not the source's end, stops reading.
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(new byte[3000000]));
        // reset before any mark fails.
        assertThrows(IOException.class, in::reset);
        in.mark(0);
        // 1,048,577 is 1,048,576 (one mebibyte) plus one: the stream gives one byte past the
        // mebibyte, then -1.
        assertEquals(1048577, ByteStreams.toByteArray(in).length);
        assertEquals(-1, in.read());
        in.reset();
        // After reset to the mark at 0, skip is capped by the same limit, returning 1,048,577 of
        // the 2,000,000 asked.
        assertEquals(1048577, in.skip(2000000));
    }

    @Test
    public void assetSourceStreamsARangeAndReportsTransfers() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        byte[] whole = ByteStreams.toByteArray(context.getAssets().open(ASSET));
        AssetStreamSource source = new AssetStreamSource(context);
        int[] events = new int[4];
        source.addTransferListener(new TransferObserver() {
            public void onTransferInitializing(StreamDataSource dataSource, boolean isNetwork) { events[0]++; }
            public void onTransferStart(StreamDataSource dataSource, DataSpec dataSpec, boolean isNetwork) { events[1]++; }
            public void onBytesTransferred(StreamDataSource dataSource, DataSpec dataSpec, boolean isNetwork, int bytes) { events[2] += bytes; }
            public void onTransferEnd(StreamDataSource dataSource, DataSpec dataSpec, boolean isNetwork) { events[3]++; }
        });
        Uri uri = Uri.parse("file:///android_asset/" + ASSET);
        // Position 10, length 20: open returns the length of the range.
        assertEquals(20, source.open(spec(uri, 10, 20)));
        byte[] buffer = new byte[64];
        int total = 0;
        // Each read writes after the bytes already taken and asks only for the room left in the
        // 64-byte buffer, stopping at -1 after 20 bytes.
        for (int read; (read = source.read(buffer, total, 64 - total)) != -1; ) {
            total += read;
        }
        assertArrayEquals(Arrays.copyOfRange(whole, 10, 30), Arrays.copyOf(buffer, total));
        assertEquals(uri, source.getUri());
        source.close();
        source.close();
        // One initialize, one start, 20 bytes and one end: the second close sends no second end
        // event.
        assertArrayEquals(new int[]{1, 1, 20, 1}, events);
        // Without a length, the rest of the asset is read.
        assertEquals(whole.length - 5, source.open(spec(Uri.parse("asset:///" + ASSET), 5, -1)));
    }

    @Test
    public void assetSourceErrorCodes() {
        AssetStreamSource source = new AssetStreamSource(RuntimeEnvironment.getApplication());
        // A missing asset fails with reason 2005. A start position of 1 << 30, past this asset's
        // end, fails with 2008.
        assertEquals(2005, assertThrows(AssetReadException.class, () -> source.open(spec(Uri.parse("asset:///missing.bin"), 0, -1))).reason);
        assertEquals(2008, assertThrows(AssetReadException.class, () -> source.open(spec(Uri.parse("asset:///" + ASSET), 1 << 30, -1))).reason);
    }

    static DataSpec spec(Uri uri, long position, long length) {
        // Length -1 reads to the end of the asset, as the asset test shows; the other arguments
        // are the same for every spec here.
        return new DataSpec(uri, 1, null, Collections.EMPTY_MAP, position, length, null, 0);
    }

    @Test
    public void parsedRecordsDeriveTheirValues() {
        // The failure list is added on a new line only when it is non-empty.
        assertEquals("no match\nsniff failures: [mp4, ts]", new SniffFailureException("no match", new ArrayFrozenList(Arrays.asList("mp4", "ts"))).getMessage());
        assertEquals("no match", new SniffFailureException("no match", ArrayFrozenList.EMPTY).getMessage());
        assertEquals(1500, new TimedSegments(1000, 500, Collections.emptyList()).endUs);
        // A start of Long.MIN_VALUE + 1 comes back as endUs unchanged, not with 500 added.
        assertEquals(-9223372036854775807L, new TimedSegments(-9223372036854775807L, 500, Collections.emptyList()).endUs);
        // toString renders the int type as the four-character name.
        assertEquals("moov", new Box(0x6D6F6F76) {}.toString());
        Box buffer = new Box() {};
        buffer.addFlags(5);
        // hasFlags needs every bit it is given. 5 holds the 4 bit, 0 asks for no bits, and 6 also
        // needs the 2 bit, which 5 lacks.
        assertTrue(buffer.hasFlags(4) && buffer.hasFlags(0));
        assertFalse(buffer.hasFlags(6));
    }

    @Test
    public void ssaFormatLineGivesColumns() {
        SsaEventFormat format = SsaEventFormat.parse("Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, TEXT");
        // Indices are column positions after the colon, and names match without regard to case, so
        // TEXT counts. fieldCount is the number of columns, 10.
        assertEquals(Arrays.asList(0, 1, 2, 3, 9, 10), Arrays.asList(format.layerIndex, format.startIndex, format.endIndex, format.styleIndex, format.textIndex, format.fieldCount));
        // Spaces after the colon and commas are optional, and a missing Layer column gives -1.
        assertEquals(-1, SsaEventFormat.parse("Format:Start,End,Text").layerIndex);
        // Without a Text column no format is returned.
        assertNull(SsaEventFormat.parse("Format: Start, End, Style"));
        // A line that is not a Format line is rejected.
        assertThrows(IllegalArgumentException.class, () -> SsaEventFormat.parse("Dialogue: 0,0:00:00.00"));
    }
}
