/*
 * Exercises the camera wrappers against Robolectric's camera shadows. chars builds characteristics
 * from key/value pairs, and the tests either add them to the shadow CameraManager or wrap them
 * directly. The results are then read back through CameraProperties, VirtualCamera,
 * CameraAvailabilityListener, DeviceCameraProvider and DisplayCache. The tests also check that
 * several values are computed lazily and dropped from cache when their source changes.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.HighSpeedVideoConfiguration;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
public class CameraDeviceTest {
    /**
     * Arguments alternate key, value, key, value. An odd count fails with
     * ArrayIndexOutOfBoundsException on the last key. For example, chars(LENS_FACING,
     * LENS_FACING_BACK) sets exactly one entry, and chars() yields characteristics with nothing
     * set.
     */
    private static android.hardware.camera2.CameraCharacteristics chars(Object... keysAndValues) {
        android.hardware.camera2.CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            shadowOf(characteristics).set((android.hardware.camera2.CameraCharacteristics.Key) keysAndValues[i], keysAndValues[i + 1]);
        }
        return characteristics;
    }

    private static CameraManager manager() {
        return (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * The resulting map's only regular stream is one 640x480 PRIVATE output. Its high-speed list
     * holds every given size with a fixed 120 to 120 fps range and a batch size of 4. Calling it
     * with no sizes gives an empty high-speed list.
     */
    private static StreamConfigurationMap highSpeedMap(Size... sizes) {
        HighSpeedVideoConfiguration[] configurations = new HighSpeedVideoConfiguration[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            configurations[i] = new HighSpeedVideoConfiguration(sizes[i].getWidth(), sizes[i].getHeight(), 120, 120, 4);
        }
        return new StreamConfigurationMap(new StreamConfiguration[] {new StreamConfiguration(ImageFormat.PRIVATE, 640, 480, false)}, new StreamConfigurationDuration[0],
                new StreamConfigurationDuration[0], null, null, null, null, null, null, null, null, null,
                null, null, null, configurations, null, true);
    }

    @Test
    public void highSpeedFactsComeFromTheCharacteristics() {
        android.hardware.camera2.CameraCharacteristics characteristics = chars(
                android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE, CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO},
                android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                highSpeedMap(new Size(1280, 720), new Size(1920, 1080), new Size(640, 480)));
        // CameraInfoSupplier index 0 answers whether constrained high-speed video is listed among
        // the capabilities. Index 1 gives the largest high-speed size. Here outputSizes holds all
        // three sizes, and 1920x1080 is returned as the largest of them.
        CameraProperties props = new CameraProperties(new CachedCharacteristics(characteristics));
        assertEquals(Boolean.TRUE, new CameraInfoSupplier(props, 0).get());
        assertEquals(3, ((List) props.outputSizes.getValue()).size());
        assertEquals(new Size(1920, 1080), new CameraInfoSupplier(props, 1).get());

        // No capabilities and no high speed sizes: false, an empty list and no largest size.
        props = new CameraProperties(new CachedCharacteristics(chars(
                android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, highSpeedMap())));
        assertEquals(Boolean.FALSE, new CameraInfoSupplier(props, 0).get());
        assertTrue(((List) props.outputSizes.getValue()).isEmpty());
        assertNull(new CameraInfoSupplier(props, 1).get());

        // With no stream configuration map the wrapped map cannot be made.
        CameraProperties bare = new CameraProperties(new CachedCharacteristics(chars()));
        // Building CameraProperties without a map succeeds. The IllegalStateException only appears
        // when streamConfigs is read, which shows the value is computed on first access.
        assertThrows(IllegalStateException.class, () -> bare.streamConfigs.getValue());
    }

    @Test
    public void virtualCameraWrapsItsParent() throws Exception {
        // Camera "0" faces back, has its sensor mounted at 90 degrees and has a flash unit. The
        // VirtualCamera reads all of these through its parent session.
        shadowOf(manager()).addCamera("0", chars(android.hardware.camera2.CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK,
                android.hardware.camera2.CameraCharacteristics.SENSOR_ORIENTATION, 90,
                android.hardware.camera2.CameraCharacteristics.FLASH_INFO_AVAILABLE, true));
        CameraSession parent = new CameraSession(manager(), "0");
        // The same session is passed as both parent arguments.
        VirtualCamera camera = new VirtualCamera(parent, parent, new Config());

        assertTrue(camera.getCapabilities().hasFlashUnit());
        CameraCharacteristics info = camera.getCharacteristics();
        assertTrue(info.getId().startsWith("virtual-0-"));
        // Ids start with the parent's id, yet two virtual cameras over the same parent still get
        // different ids.
        assertNotEquals(info.getId(), new VirtualCamera(parent, parent, new Config()).getCharacteristics().getId());
        assertEquals(90, info.getSensorRotationDegrees()); // back lens, sensor at 90 degrees
        // For a back lens the result is (sensor − display + 360) % 360. Here that is (90 − 90 +
        // 360) % 360 = 0.
        assertEquals(0, info.getSensorRotationDegrees(Surface.ROTATION_90)); // display turned by 90 degrees
        // The offset is added to the sensor angle: 90 + 180 = 270.
        camera.characteristics.offset = 180;
        assertEquals(270, info.getSensorRotationDegrees());

        UseCase preview = new UseCase("preview");
        // attach and startStream are forwarded to the parent. The parent becomes active while the
        // virtual camera itself still reports inactive, and detach empties the parent's attached
        // list again.
        camera.attach(preview);
        camera.startStream(preview);
        assertTrue(parent.isActive());
        assertFalse(camera.isActive());
        camera.detach(preview);
        assertTrue(parent.attached.isEmpty());

        assertThrows(UnsupportedOperationException.class, () -> camera.setTargets(new ArrayList()));
        assertThrows(UnsupportedOperationException.class, () -> camera.addTargets(new ArrayList()));
        assertThrows(UnsupportedOperationException.class, camera::release);
        // attach called from a thread other than the test's fails with IllegalStateException,
        // which arrives wrapped in ExecutionException. The parent's attached list stays empty
        // afterwards, so the check runs before anything is forwarded.
        FutureTask<Void> off = new FutureTask<>(() -> camera.attach(preview), null);
        new Thread(off).start();
        ExecutionException e = assertThrows(ExecutionException.class, off::get);
        assertTrue(e.getCause() instanceof IllegalStateException);
        assertTrue(parent.attached.isEmpty());
    }

    @Test
    public void availabilityReachesTheListenerAsACameraId() throws Exception {
        List<CameraId> seen = new ArrayList<>();
        // Runnable::run as the executor delivers callbacks synchronously, so seen already holds
        // the CameraId when addCamera returns.
        CameraAvailabilityListener listener = new CameraAvailabilityListener(seen::add);
        manager().registerAvailabilityCallback(Runnable::run, listener);
        shadowOf(manager()).addCamera("1", chars(android.hardware.camera2.CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_FRONT));
        assertEquals(List.of(new CameraId("1")), seen);
        // An empty id string is rejected rather than wrapped into a CameraId.
        assertThrows(IllegalArgumentException.class, () -> listener.onCameraAvailable(""));

        // Passing true picks the front-facing camera "1". Passing false asks for a back-facing
        // camera; none was added in this test, so it throws CameraException.
        CameraSession front = new DeviceCameraProvider().openCamera(RuntimeEnvironment.getApplication(), true);
        assertEquals("1", front.getId());
        assertThrows(CameraException.class,
                () -> new DeviceCameraProvider().openCamera(RuntimeEnvironment.getApplication(), false));
    }

    @Test
    public void displayChangesDropTheCachedValues() {
        // getMaxDisplaySize fills in both maxDisplay and maxDisplaySize.
        DisplayCache cache = DisplayCache.Companion.getInstance(RuntimeEnvironment.getApplication());
        Size before = cache.getMaxDisplaySize();
        assertNotNull(cache.maxDisplay);
        // Changing the display and then idling the main looper delivers the change callback, which
        // clears both cached fields. The next read recomputes the size from the new 2000x1000 dp
        // display, so it differs from the earlier value.
        ShadowDisplayManager.changeDisplay(cache.getMaxDisplay().getDisplayId(), "w2000dp-h1000dp");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(cache.maxDisplaySize);
        assertNull(cache.maxDisplay);
        assertNotEquals(before, cache.getMaxDisplaySize());
    }
}
