/*
 * Builds objects through ProviderHolder and checks what they are wired from, then drives two muxer
 * wrappers through their state checks. camera() registers camera "1" with the shadow
 * CameraManager, fills a ValueBundle with the context, an executor that runs tasks inline and
 * other modules, and asks a ProviderHolder for the camera. graph() does the same for a graph on a
 * given GraphComponent. Built objects expose their pieces through CameraPart.parts, which part()
 * reads by index, so the assertions pin the position of each dependency. writeOneSample runs
 * either muxer through the same call sequence and returns the file length.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.*;
import android.hardware.camera2.CameraCharacteristics;
import android.media.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.*;

import kotlinx.coroutines.CoroutineName;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ProviderHolderDeviceTest {
    Context context = RuntimeEnvironment.getApplication();
    /**
     * The tests compare by identity that the built camera info holds this very characteristics
     * instance.
     */
    CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();

    /**
     * Throws ClassCastException if the component is not a CameraPart, so every step of a part
     * chain must land on one.
     */
    static Object part(Object component, int index) {
        return ((CameraPart) component).parts.get(index);
    }

    CameraAdapter camera() {
        // The graph test calls camera() only for this registration and discards the result.
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("1", characteristics);
        ValueBundle modules = new ValueBundle();
        modules.first = context;
        // Runnable::run executes each task on the calling thread, so scheduled work runs inline on
        // the test thread.
        modules.second = new ExecutorHolder(Runnable::run);
        modules.third = new PipeInstance(context);
        modules.fourth = new LinkedPair(0, null, null);
        modules.fifth = new BackendInfo();
        modules.sixth = new DeviceInfo();
        AppComponent app = new AppComponent(modules);
        return (CameraAdapter) new ProviderHolder(0, 1, app, new CameraComponent(app, new CameraConfig("1"), null)).get();
    }

    @Test
    public void cameraProviderBuildsCameraFromItsComponent() {
        CameraAdapter camera = camera();
        Object control = part(camera, 3);
        // The control's first part and entry 12 of the camera's second part are one shared object.
        assertSame(part(control, 0), part(part(camera, 1), 12));
        assertSame(characteristics, ((CameraInfoImpl) part(part(control, 0), 1)).characteristics);
        TaskScopeImpl scope = (TaskScopeImpl) part(part(camera, 4), 0);
        // The use-case scope's coroutine name ends in the camera id taken from CameraConfig.
        assertEquals("CXCP-UseCase-1", scope.context.get(CoroutineName.Key).getName());
        // With no device quirk, the defaults are NO_AE_DISABLER and UNCHANGED_AF_REGION.
        assertSame(Behaviors.NO_AE_DISABLER, part(part(part(control, 2), 1), 1));
        assertSame(Behaviors.UNCHANGED_AF_REGION, part(part(control, 3), 1));
    }

    @Test
    public void deviceQuirkSelectsAutoFlashDisabler() {
        // The build values are set before camera() so that the build sees this device, which puts
        // the auto-flash AE disabler in the slot that otherwise holds NO_AE_DISABLER.
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-A300FU");
        assertSame(Strategies.AUTO_FLASH_AE_DISABLER, part(part(part(part(camera(), 3), 2), 1), 1));
    }

    Object graph(GraphComponent pipe, int sessionMode, GraphCallback listener) {
        // The config's listener list holds only the caller's listener; the frame listener list
        // built from it gains two more in front of it.
        GraphConfig config = new GraphConfig("1", sessionMode, Collections.singletonList(listener));
        return new ProviderHolder(0, 3, pipe, new GraphModuleComponent(pipe, new LinkedPair(0, new BackendRef(), config))).get();
    }

    @Test
    public void graphProviderBuildsGraphAndRegistersController() {
        camera();
        GraphComponent pipe = new GraphComponent(Runnable::run, new CameraDevices(context), null, null);
        GraphCallback listener = new InternalListener();
        Object graph = graph(pipe, 0, listener), frames = part(graph, 2), controller = part(graph, 6);
        assertSame(characteristics, ((CameraInfoImpl) part(graph, 1)).characteristics);
        // The internal listener comes once, then the timestamp listener, then the config's.
        assertEquals(Arrays.asList(part(frames, 3), part(graph, 7), listener), part(frames, 4));
        // Session mode 0 gets an ErrorAwareSessionFactory; the graph built with mode 2 below gets
        // an ExtensionSessionFactory.
        assertTrue(part(controller, 7) instanceof ErrorAwareSessionFactory);
        // Building a graph registers its controller exactly once with the pipe root's
        // GraphRegistry.
        assertEquals(Collections.singletonList(controller), ((GraphRegistry) ((PipeRoot) pipe.pipeRoot.get()).graphFactory).controllers);
        assertTrue(part(part(graph(pipe, 2, listener), 6), 7) instanceof ExtensionSessionFactory);
    }

    /**
     * Checks both the exception type and its exact message, which names the current state.
     */
    static void assertState(String message, ThrowingRunnable call) {
        assertEquals(message, assertThrows(IllegalStateException.class, call).getMessage());
    }

    /** Goes through every state with one 10-byte sample; returns the file's length. */
    static long writeOneSample(ProviderHolder muxer, MediaFormat video, File file) throws Exception {
        // The capture rate is set before any track exists. It is written into the video format
        // only, under capture-rate or time-lapse-fps depending on the muxer.
        muxer.setCaptureRate(30);
        MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        // Track indices follow the order of addTrack calls: audio is 0 and video is 1.
        assertEquals(0, muxer.addTrack(audio));
        assertFalse(audio.containsKey("capture-rate") || audio.containsKey("time-lapse-fps"));
        assertEquals(1, muxer.addTrack(video));
        muxer.setOrientationHint(90);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // One key-frame sample of 10 bytes, at offset 0 and time 0.
        info.set(0, 10, 0, MediaCodec.BUFFER_FLAG_KEY_FRAME);
        assertState("Muxer is not started. Current state: CONFIGURED", () -> muxer.writeSampleData(0, ByteBuffer.allocate(10), info));
        assertState("Muxer is not started. Current state: CONFIGURED", muxer::stop);
        // start, stop and releaseAll are each called twice: the repeat does not throw, while calls
        // that belong to another state still do.
        muxer.start();
        muxer.start();
        assertState("Muxer is not configured. Current state: STARTED", () -> muxer.addTrack(video));
        muxer.writeSampleData(1, ByteBuffer.allocate(10), info);
        muxer.stop();
        muxer.stop();
        muxer.releaseAll();
        muxer.releaseAll();
        assertState("Muxer is not configured. Current state: RELEASED", () -> muxer.setOrientationHint(0));
        // The single 10-byte sample makes the file 10 bytes long in both tests.
        return file.length();
    }

    @Test
    public void writerMuxesSamplesThroughItsStates() throws Exception {
        File file = File.createTempFile("writer", ".mp4");
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 64, 64);
        ProviderHolder muxer = new ProviderHolder(0, 7, new MediaWriter(file.getPath()), MuxerState.CONFIGURED);
        // A rate of 0 is rejected up front, before any track exists.
        assertThrows(IllegalArgumentException.class, () -> muxer.setCaptureRate(0));
        assertEquals(10, writeOneSample(muxer, video, file));
        assertEquals(30, video.getInteger("capture-rate"));
    }

    @Test
    public void platformMuxerMuxesSamplesThroughItsStates() throws Exception {
        File file = File.createTempFile("platform", ".mp4");
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 64, 64);
        // The same sequence, run over android's MediaMuxer with its state tracked by
        // PlatformMuxerState.
        ProviderHolder muxer = new ProviderHolder(0, 9, new MediaMuxer(file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4), PlatformMuxerState.CONFIGURED);
        // The platform muxer reports a bad rate as a state error, the writer as an argument error.
        assertThrows(IllegalStateException.class, () -> muxer.setCaptureRate(0));
        assertEquals(10, writeOneSample(muxer, video, file));
        assertEquals(30, video.getInteger("time-lapse-fps"));
    }
}
