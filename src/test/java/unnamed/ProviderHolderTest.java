/*
 * Unit tests for the roles ProviderHolder takes depending on its constructor: a log prefix
 * builder, a string splitter, a floor lookup over a SparseArray, an ordered immutable map builder,
 * a transport-stream timestamp seeker, an RTSP request sender, a named task runner, and a
 * lifecycle fragment that keeps connection failures. Each test builds one role with its own
 * constructor arguments and calls only that role's methods. packet() and search() feed the seeker
 * synthetic MPEG-TS data through an in-memory SeekableInput.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProviderHolderTest {

    @Test
    public void loggerBuildsPrefixAndChecksTag() {
        // Tag is made loggable at DEBUG, so the logger's index field reads back Log.DEBUG.
        ShadowLog.setLoggable("Tag", Log.DEBUG);
        ProviderHolder log = new ProviderHolder("Tag", new String[]{"a", "b"});
        assertEquals("[a,b] ", log.state);
        assertEquals(Log.DEBUG, log.index);
        // Empty prefix parts are dropped, and no parts at all give an empty prefix rather than "[]
        // ".
        assertEquals("[b] ", new ProviderHolder("Tag", new String[]{"", "b"}).state);
        assertEquals("", new ProviderHolder("Tag", new String[0]).state);
        // A tag of 24 characters is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ProviderHolder("T23456789012345678901234", new String[0]));
    }

    @Test
    public void splitterKeepsEmptyParts() {
        ProviderHolder splitter = ProviderHolder.splitOn(',');
        // Separators are not collapsed: two commas give an empty middle part, and an empty input
        // gives one empty part.
        assertEquals(Arrays.asList("a", "", "b"), splitter.splitSequence("a,,b"));
        assertEquals(Collections.singletonList(""), splitter.splitSequence(""));
    }

    @Test
    public void sparseLookupFindsFloorEntry() {
        ProviderHolder spans = new ProviderHolder(new StateReporter());
        SparseArray<String> array = (SparseArray<String>) spans.payload;
        array.append(0, "a");
        array.append(100, "b");
        array.append(250, "c");
        // The lookup returns the value of the greatest key at or below the query: key 100 for 180
        // and key 250 for 300. A query below every key falls back to the first entry.
        assertEquals("b", spans.findValueForKey(180));
        assertEquals("c", spans.findValueForKey(300));
        assertEquals("a", spans.findValueForKey(-5));
    }

    @Test
    public void mapBuilderKeepsOrderAndDetectsDuplicates() {
        ProviderHolder builder = new ProviderHolder(1, 0);
        builder.put("a", 1).putAll(Arrays.asList(Map.entry("b", 2), Map.entry("c", 3)));
        // The second put for a does not replace the first right away; both entries are kept until
        // a result is built.
        builder.put("a", 9);
        // prepareResult(true) rejects the duplicate, naming the first entry and the later one.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> builder.prepareResult(true));
        assertEquals("Multiple entries with same key: a=1 and a=9", e.getMessage());
        Map built = builder.buildResult();
        // buildResult keeps the key's first position but takes the later value, so a=9 still leads
        // the order.
        assertEquals("{a=9, b=2, c=3}", built.toString());
        assertThrows(UnsupportedOperationException.class, () -> built.put("d", 4));
        // A null value is refused, even though a duplicate key is accepted.
        assertThrows(NullPointerException.class, () -> builder.put("d", null));
    }

    /** A 188-byte TS packet carrying PCR base pcr on pid 256, or (pcr < 0) a packet on pid 17. */
    static byte[] packet(long pcr) {
        byte[] bytes = new byte[188];
        // 0x47 is the TS sync byte. Bytes 1 and 2 hold the 13-bit PID: 0x100, which is 256, for a
        // PCR packet, or 17 otherwise.
        bytes[0] = 0x47;
        bytes[1] = (byte) (pcr >= 0 ? 1 : 0);
        bytes[2] = (byte) (pcr >= 0 ? 0 : 17);
        // 0x30 flags an adaptation field followed by payload; the adaptation field is 7 bytes
        // long, and 0x10 sets its PCR flag.
        bytes[3] = 0x30;
        bytes[4] = 7;
        bytes[5] = 0x10;
        for (int i = 0; i < 5; i++) {
            // The 33-bit PCR base is spread over five bytes: shifts of 25, 17, 9 and 1 fill the
            // first four, and the fifth takes the lowest bit in its top position, leaving the
            // extension zero.
            bytes[6 + i] = (byte) (i < 4 ? pcr >> (25 - 8 * i) : pcr << 7);
        }
        return bytes;
    }

    static String search(ProviderHolder seeker, byte[] data, long targetUs) {
        // The input reports position 0 and always copies from the start of data, so every peek
        // reads the buffer from its beginning.
        SearchResult result = seeker.searchTimestamp(new SeekableInput() {
            public long getPosition() { return 0; }
            public long getLength() { return data.length; }
            public void peekFully(byte[] target, int offset, int length) { System.arraycopy(data, 0, target, offset, length); }
        }, targetUs);
        return result.type + "/" + result.timeUs + "/" + result.bytePosition;
    }

    @Test
    public void tsSearchFindsPacketNearTarget() {
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        for (int k = 0; k < 4; k++) {
            // PCR bases step by 90000, one second at the 90 kHz PCR clock. The four PCR packets
            // therefore mark 0 to 3 s and sit at byte offsets 0, 376, 752 and 1128, each followed
            // by a pid 17 packet.
            ts.writeBytes(packet(k * 90000L));
            ts.writeBytes(packet(-1));
        }
        byte[] data = ts.toByteArray();
        ProviderHolder seeker = new ProviderHolder(256, new TimeConverter(0));
        // -9223372036854775807 is Long.MIN_VALUE + 1, the time left in a result that carries only
        // a position.
        String unset = "/" + -9223372036854775807L + "/";
        // A target of 2.05 s gives type 0 at offset 752, the packet with PCR 2 s; a target of 1.5
        // s gives offset 376, the packet with PCR 1 s.
        assertEquals("0" + unset + 4 * 188, search(seeker, data, 2050000));
        assertEquals("0" + unset + 2 * 188, search(seeker, data, 1500000));
        // A target before the first PCR gives type -1 with that PCR's time, 0, and position 0.
        assertEquals("-1/0/0", search(seeker, data, -1));
        // A target past the last PCR gives type -2 with the last time, 3 s, and the end of the
        // data, 8 * 188 = 1504.
        assertEquals("-2/3000000/" + 8 * 188, search(seeker, data, 10000000));
        // A buffer with no pid 256 packet gives type -3, no time and position -1.
        assertEquals("-3" + unset + -1, search(seeker, packet(-1), 0));
    }

    @Test
    public void rtspSendsAndResendsNumberedRequests() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        RtspSessionClient client = new RtspSessionClient("UA", new RtspSender(out));
        client.sessionId = "S1";
        client.authenticator = new RtspAuthenticator("Basic");
        client.credentials = "u:p";
        ProviderHolder sender = new ProviderHolder(client);
        // Request type 4 builds an OPTIONS request. The session id, the Authorization header built
        // from the Basic authenticator and the credentials, and the extra Accept header all appear
        // in it.
        RtspRequest first = sender.buildRequest(4, client.sessionId, Collections.singletonMap("Accept", "x"), Uri.parse("rtsp://h/a"));
        sender.sendRequest(first);
        String text = "OPTIONS rtsp://h/a RTSP/1.0\r\nCSeq: %d\r\nUser-Agent: UA\r\nSession: S1\r\nAuthorization: Basic dTpw\r\nAccept: x\r\n\r\n";
        assertEquals(String.format(text, 0), out.toString());
        out.reset();
        // sendRequestWithHeaders sends the same request again with the next CSeq, 1, and both
        // sends stay in pendingRequests.
        sender.sendRequestWithHeaders();
        assertEquals(String.format(text, 1), out.toString());
        assertEquals(2, client.pendingRequests.size());
        // Sending the first request object through sendRequest a second time throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> sender.sendRequest(first));
        // An authenticator that cannot answer fails the client; the request goes out without it.
        client.authenticator = new RtspAuthenticator("Bearer");
        assertNull(sender.buildRequest(2, null, Collections.emptyMap(), Uri.parse("rtsp://h")).headers.value("Authorization"));
        assertTrue(client.error.getCause() instanceof AuthException);
    }

    @Test
    public void runnerRunsTasksOnItsThread() throws Exception {
        ProviderHolder runner = new ProviderHolder(0, 12);
        runner.start();
        FutureTask<String> thread = new FutureTask<>(() -> Thread.currentThread().getName());
        runner.postRunnable(new QueuedTask(thread));
        // The timeout makes a runner that never runs the task fail the test instead of hanging it.
        assertEquals("Sqflite", thread.get(5, TimeUnit.SECONDS));
        runner.release();
        // A second release is tolerated; posting after release throws NullPointerException.
        runner.release();
        assertThrows(NullPointerException.class, () -> runner.postRunnable(new QueuedTask(thread)));
    }

    @Test
    public void lifecycleHelpersKeepFailuresAcrossRecreation() {
        ApiManager api = new ApiManager(Looper.getMainLooper());
        Context context = RuntimeEnvironment.getApplication();
        LifecycleHelper helper = new LifecycleHelper(context, api, new ApiAvailability());
        ProviderHolder fragment = new ProviderHolder(16, (byte) 0);
        fragment.addLifecycleHelper(helper);
        // The same helper cannot be added twice.
        assertThrows(IllegalArgumentException.class, () -> fragment.addLifecycleHelper(helper));
        FailureRecord failure = new FailureRecord(new ConnectionFailure(4, null, "m"), 7);
        helper.failure.set(failure);
        // Request 1 with RESULT_OK on a stored failure leads to one reconnect on the ApiManager,
        // once the main looper has run.
        fragment.onActivityResult(1, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, api.reconnects);
        // Request 2 rechecks availability; Play services are missing, so the failure is reported.
        helper.failure.set(failure);
        fragment.onActivityResult(2, Activity.RESULT_CANCELED, null);
        // The reported failure carries the stored result object itself.
        assertSame(failure.result, api.failures.remove(0).result);
        helper.failure.set(failure);
        Bundle saved = new Bundle();
        // Saving while a failure is stored puts it into the bundle, along with its client id 7.
        fragment.onSaveInstanceState(saved);

        // A helper added after onCreate gets the saved failure.
        ProviderHolder recreated = new ProviderHolder(16, (byte) 0);
        recreated.onCreate(saved);
        LifecycleHelper restored = new LifecycleHelper(context, api, new ApiAvailability());
        recreated.addLifecycleHelper(restored);
        // The restored failure reaches the late helper only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, restored.failure.get().clientId);
        recreated.onActivityResult(1, Activity.RESULT_CANCELED, null);
        // A cancelled request 1 clears the failure and reports it with status code 13 in place of
        // the stored 4, keeping client id 7.
        assertNull(restored.failure.get());
        assertEquals(13, api.failures.get(0).result.statusCode);
        assertEquals(7, api.failures.get(0).clientId);
    }
}
