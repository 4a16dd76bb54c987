/*
 * Runs SwitchTask with different type numbers against different targets under Robolectric and
 * checks each target's visible effect. The run helper idles the main looper after every task so
 * that work the task posted there has finished before the assertions. Targets are built on Android
 * shadows such as AudioRecord, ConnectivityManager and Handler, or on plain executors.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class DispatchSwitchTaskTest {
    final List<Object> log = new ArrayList<>();
    final Context app = RuntimeEnvironment.getApplication();

    void run(int type, Object target) {
        new SwitchTask(type, target).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void counterCompletesAtZeroAndRecordsAnExtraRun() {
        PendingCounter counter = new PendingCounter(1, () -> log.add("done"));
        run(1, counter);
        // The first run takes the count from 1 to 0 and calls the completion once; the second
        // finds nothing pending, records an IllegalStateException in error and does not call the
        // completion again.
        run(1, counter);
        assertEquals(List.of("done"), log);
        assertTrue(counter.error instanceof IllegalStateException);
    }

    @Test
    public void noisyAudioPausesThePlayerOnlyWhenEnabled() {
        Settings settings = new Settings();
        PlayerCore player = new PlayerCore(null, new MessageQueue());
        player.playWhenReady = true;
        NoisyAudioReceiver receiver = new NoisyAudioReceiver(settings, new Session(player, null));
        // With the setting off, the task leaves the player playing; once it is enabled, the
        // noisy-audio broadcast pauses the player with change reason 3.
        run(2, receiver);
        assertTrue(player.playWhenReady);
        settings.enabled = true;
        receiver.onReceive(app, new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.playWhenReady);
        assertEquals(3, player.playWhenReadyChangeReason);
    }

    @Test
    public void audioSourceStopsOnlyWhenStarted() {
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096);
        record.startRecording();
        AudioCapture source = new AudioCapture(record);
        // While state is 3 the task leaves the recording running; at state 2 it stops the
        // AudioRecord and sets state to 1.
        source.state = 3;
        run(5, source);
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, record.getRecordingState());
        source.state = 2;
        run(5, source);
        assertEquals(1, source.state);
        assertEquals(AudioRecord.RECORDSTATE_STOPPED, record.getRecordingState());
    }

    @Test
    public void flushWaitsForTheBlocksScheduledBefore() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        // A single-thread executor keeps blocks in order, so the flush can only finish after the
        // slow block; run returns only then, with "slow" already logged.
        Scheduler scheduler = block -> executor.schedule(block, 0, TimeUnit.MILLISECONDS);
        scheduler.schedule(() -> {
            LockSupport.parkNanos(50000000L);
            log.add("slow");
        });
        run(13, scheduler);
        assertEquals(List.of("slow"), log);
        executor.shutdown();
    }

    @Test
    public void networkChangeReportsTheActiveTransport() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        // The active network is given Wi-Fi transport, and the monitor reports it as 1 through
        // log::add.
        run(15, new NetworkMonitor(log::add, new SystemServices(manager)));
        assertEquals(List.of(1), log);
    }

    @Test
    public void serialExecutorRunsTasksQueuedDuringARun() {
        // With a direct executor the nested execute would run inside the first task; the serial
        // executor queues it instead, so "first" is logged before "second".
        SingleFileExecutor serial = new SingleFileExecutor(Runnable::run);
        serial.execute(() -> {
            serial.execute(() -> log.add("second"));
            log.add("first");
        });
        assertEquals(List.of("first", "second"), log);
    }

    @Test
    public void displayChangeIsSentOnlyWithAValidSurface() {
        DisplayWatcher watcher = new DisplayWatcher(new Settings());
        watcher.config.enabled = true;
        Handler handler = new Handler(Looper.getMainLooper(), message -> log.add(message.what));
        watcher.player = new PlayerCore(new HandlerWrapper(handler), new MessageQueue());
        watcher.surface = new SurfaceState();
        // This first run sees an invalid surface and sends nothing; only the run after valid is
        // set posts message 10 to the handler.
        run(24, watcher);
        watcher.surface.valid = true;
        run(24, watcher);
        assertEquals(List.of(10), log);
    }

    @Test
    public void transportRuntimeIsMadeOnceAndAddressesTheCctBackend() {
        // instance is cleared so that the runtime starts uninitialized whatever earlier tests did.
        EventTransportRuntime.instance = null;
        assertThrows(IllegalStateException.class, EventTransportRuntime::getInstance);
        EventTransportRuntime.initialize(app);
        EventTransportRuntime runtime = EventTransportRuntime.getInstance();
        // A second initialize keeps the runtime made by the first.
        EventTransportRuntime.initialize(app);
        assertSame(runtime, EventTransportRuntime.getInstance());
        EventTransport transport = runtime.newEventTransport(new EventDestination("a", null));
        assertEquals("cct", transport.context.backendName);
        assertEquals("1$a\\", new String(transport.context.extras, StandardCharsets.UTF_8));
    }
}
