/*
 * Checks audio trimming, a playback clock, packet reordering, several uses of DecoderSession and
 * the kinds of MultiComparator. drain copies out every byte a processor has ready, and input
 * builds a flipped buffer of count consecutive byte values starting at from, so expected outputs
 * can be written as byte runs. packet wraps an empty packet with a sequence number and a receipt
 * time.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.util.Size;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaAudioOrderTest {
    static byte[] drain(BaseAudioProcessor processor) {
        ByteBuffer output = processor.getOutput();
        byte[] bytes = new byte[output.remaining()];
        output.get(bytes);
        return bytes;
    }

    static ByteBuffer input(int from, int count) {
        ByteBuffer buffer = ByteBuffer.allocate(count);
        for (int i = 0; i < count; i++) {
            buffer.put((byte) (from + i));
        }
        return buffer.flip();
    }

    @Test
    public void trimmingDropsStartFramesAndHoldsBackEndFrames() throws Exception {
        TrimmingAudioProcessor processor = new TrimmingAudioProcessor();
        AudioFormat pcm16 = new AudioFormat(1000, 1, 2);
        // With nothing to trim the processor returns NOT_SET; an encoding of 5 is refused, and
        // once trims are set the same format is accepted.
        assertSame(AudioFormat.NOT_SET, processor.configureInput(pcm16));
        assertThrows(UnhandledAudioFormatException.class, () -> processor.configureInput(new AudioFormat(1000, 1, 5)));
        processor.trimStartFrames = 2;
        processor.trimEndFrames = 1;
        assertSame(pcm16, processor.configureInput(pcm16));
        processor.flush(new StreamConfig(0));
        // Each frame is 2 bytes here, so the start trim is 4 bytes and the end trim 2: bytes 0 and
        // 1 are swallowed, then of 2 to 9, bytes 2 and 3 finish the start trim and 8 and 9 are
        // held back, leaving 4 to 7.
        processor.queueInput(input(0, 2));
        assertEquals(0, drain(processor).length);
        processor.queueInput(input(2, 8));
        assertArrayEquals(new byte[]{4, 5, 6, 7}, drain(processor));
        // Drained without a new format, the held-back frame is played.
        processor.queueEndOfStream();
        assertArrayEquals(new byte[]{8, 9}, drain(processor));
        assertTrue(processor.isEnded());
        // A plain flush trims no start; before a gapless change of stream the end frame goes.
        processor.flush(new StreamConfig(0));
        processor.queueInput(input(0, 8));
        // With no start trim, bytes 0 to 5 pass and 6, 7 are held; after configureInput, end of
        // stream drops them instead of playing them.
        assertArrayEquals(new byte[]{0, 1, 2, 3, 4, 5}, drain(processor));
        processor.configureInput(pcm16);
        processor.queueEndOfStream();
        assertEquals(0, drain(processor).length);
        assertEquals(3, processor.trimmedFrames);
        // trimmedFrames counts 2 start and 1 end frame; at 1000 Hz that is 3000 us, so 10000
        // becomes 7000, and 2000 would go negative and gives 0.
        assertEquals(7000, processor.getDurationUs(10000));
        assertEquals(0, processor.getDurationUs(2000));
    }

    @Test
    public void playbackClockRunsAtItsSpeedOnlyWhileStarted() {
        PlaybackClock clock = new PlaybackClock(SystemClock::elapsedRealtime);
        // Position is in microseconds and SystemClock.sleep advances Robolectric's clock exactly:
        // unstarted it stays 5000, started 100 ms adds 100000, and at speed 2 the next 100 ms add
        // 200000.
        clock.resetPosition(5000);
        SystemClock.sleep(100);
        assertEquals(5000, clock.getPosition());
        clock.start();
        SystemClock.sleep(100);
        assertEquals(105000, clock.getPosition());
        clock.setPlaybackParameters(new SpeedParameters(2f));
        SystemClock.sleep(100);
        assertEquals(305000, clock.getPosition());
    }

    static PacketEntry packet(int sequence, long receivedAt) {
        return new PacketEntry(new Packet(sequence, new byte[0]), receivedAt);
    }

    @Test
    public void packetQueueReordersByWrappedSequenceAndWaitsForGaps() {
        DecoderSession queue = new DecoderSession();
        queue.storage = new TreeSet(new MultiComparator(15));
        queue.reset();
        queue.enqueue(packet(1, 0));
        queue.enqueue(packet(0, 0));
        assertEquals(0, queue.poll(0).sequenceNumber);
        assertEquals(1, queue.poll(0).sequenceNumber);
        queue.enqueue(packet(3, 500));
        // Sequence 2 is missing, so 3 is held back at time 499 and returned at 500, its receipt
        // time.
        assertNull(queue.poll(499));
        assertEquals(3, queue.poll(500).sequenceNumber);
        // Across the 16-bit wrap, 65535 comes before 0 and neither is lost.
        queue.enqueue(packet(0, 0));
        queue.enqueue(packet(65535, 0));
        assertEquals(65535, queue.poll(0).sequenceNumber);
        assertEquals(0, queue.poll(0).sequenceNumber);
        assertNull(queue.poll(0));
    }

    @Test
    public void sessionAppendsRotatesAndSendsLifecycle() {
        DecoderSession nal = new DecoderSession();
        nal.storage = new byte[4];
        // Bytes are ignored until capturing is set; then the 3 start-code bytes and bytes 1 to 4
        // of the array make 7, the 4-byte storage grows to 14, and sequence holds the length used.
        nal.appendBytes(new byte[]{9}, 0, 1);
        nal.capturing = true;
        nal.appendBytes(DecoderSession.START_CODE, 0, 3);
        nal.appendBytes(new byte[]{7, 8, 9, 10, 11}, 1, 5);
        assertEquals(14, ((byte[]) nal.storage).length);
        assertArrayEquals(new byte[]{0, 0, 1, 8, 9, 10, 11}, Arrays.copyOf((byte[]) nal.storage, nal.sequence));

        DecoderSession camera = new DecoderSession();
        OutputConfig config = new OutputConfig();
        // With no target size there is nothing to rotate; with rotation 1, sequence 90 keeps
        // 640x480 and sequence 0 swaps it.
        assertNull(camera.rotatedSize(config));
        config.options.put(OutputConfig.TARGET_SIZE, new Size(640, 480));
        config.options.put(OutputConfig.TARGET_ROTATION, 1);
        camera.sequence = 90;
        assertEquals(new Size(640, 480), camera.rotatedSize(config));
        camera.sequence = 0;
        assertEquals(new Size(480, 640), camera.rotatedSize(config));

        DecoderSession lifecycle = new DecoderSession();
        StatusChannel channel = new StatusChannel("flutter/lifecycle");
        lifecycle.storage = channel;
        for (int state : new int[]{2, 2, 3, 5}) {
            // The flag is true only while nothing has been sent; four calls yield three messages.
            lifecycle.dispatchLifecycle(state, channel.sent.isEmpty());
        }
        assertEquals(Arrays.asList("AppLifecycleState.resumed", "AppLifecycleState.inactive", "AppLifecycleState.paused"), channel.sent);
    }

    static <T> List<T> sorted(int kind, T... items) {
        List<T> list = new ArrayList<>(Arrays.asList(items));
        list.sort(new MultiComparator(kind));
        return list;
    }

    @Test
    public void comparatorKindsRankTracksAndRecords() {
        assertEquals(Arrays.asList(-1, 3, 5), sorted(4, 5, -1, 3));
        RankedTrack small = new RankedTrack("a"), large = new RankedTrack("b");
        small.area = 100;
        large.area = 200;
        // Within both limits a larger area ranks higher; otherwise a smaller one does.
        assertTrue(new MultiComparator(10).compare(small, large) > 0);
        small.withinUpper = small.withinLower = true;
        assertTrue(new MultiComparator(10).compare(small, large) < 0);
        large.supported = true;
        // The list holding a supported track ranks above the one without.
        assertTrue(new MultiComparator(6).compare(Arrays.asList(small, large), Arrays.asList(small)) > 0);
        assertTrue(new MultiComparator(7).compare(Arrays.asList(new ScoredTrack(1), new ScoredTrack(9)), Arrays.asList(new ScoredTrack(5))) > 0);
        NamedEntry b = new NamedEntry(1, "b"), a = new NamedEntry(1, "a"), c = new NamedEntry(0, "c");
        assertEquals(Arrays.asList(c, a, b), sorted(2, b, a, c));
        // Kind 11 compares bytes as signed values, so -128 comes first; {9} still comes before {1,
        // 1}, so length decides before content.
        assertTrue(new MultiComparator(11).compare(new byte[]{-128}, new byte[]{1}) < 0);
        assertTrue(new MultiComparator(11).compare(new byte[]{9}, new byte[]{1, 1}) < 0);
        RankKey k1 = new RankKey("x", 2, 9), k2 = new RankKey("x", 2, 3), k3 = new RankKey("a", 5, 0);
        // Kind 18 puts k3 before both "x" keys, and k2 before k1, whose third value is larger.
        assertEquals(Arrays.asList(k3, k2, k1), sorted(18, k1, k2, k3));
    }
}
