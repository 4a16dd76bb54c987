// Camera device: one opened camera with its info, control and use cases, read from Android's
// CameraManager. Plain stand-in for a device (no frames are captured).
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class CameraSession implements Camera, CameraDelegate, CameraCapabilities, CameraCharacteristics {
    public final String cameraId;
    public final int lensFacing;
    public final int sensorOrientation;
    public final boolean flashAvailable;
    public final ArrayList targets = new ArrayList();
    public final LinkedHashSet<UseCase> attached = new LinkedHashSet<>();
    public final LinkedHashSet<UseCase> streaming = new LinkedHashSet<>();

    /** Reads the camera's facing, sensor orientation and flash from the manager. */
    public CameraSession(CameraManager manager, String cameraId) throws CameraException {
        android.hardware.camera2.CameraCharacteristics characteristics;
        try {
            characteristics = manager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException | IllegalArgumentException e) {
            throw new CameraException("Cannot read camera " + cameraId + ": " + e.getMessage());
        }
        this.cameraId = cameraId;
        Integer facing = characteristics.get(android.hardware.camera2.CameraCharacteristics.LENS_FACING);
        Integer orientation = characteristics.get(android.hardware.camera2.CameraCharacteristics.SENSOR_ORIENTATION);
        Boolean flash = characteristics.get(android.hardware.camera2.CameraCharacteristics.FLASH_INFO_AVAILABLE);
        this.lensFacing = facing == null ? android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK : facing;
        this.sensorOrientation = orientation == null ? 0 : orientation;
        this.flashAvailable = flash != null && flash;
    }

    @Override
    public void addTargets(Collection targets) {
        this.targets.addAll(targets);
    }

    @Override
    public void setTargets(ArrayList targets) {
        this.targets.clear();
        this.targets.addAll(targets);
    }

    @Override
    public void attach(UseCase useCase) {
        attached.add(useCase);
    }

    /** Detaching also stops the use case's stream. */
    @Override
    public void detach(UseCase useCase) {
        streaming.remove(useCase);
        attached.remove(useCase);
    }

    @Override
    public void startStream(UseCase useCase) {
        streaming.add(useCase);
    }

    @Override
    public void stopStream(UseCase useCase) {
        streaming.remove(useCase);
    }

    @Override
    public CameraCapabilities getCapabilities() {
        return this;
    }

    @Override
    public CameraCharacteristics getCharacteristics() {
        return this;
    }

    @Override
    public boolean isActive() {
        return !streaming.isEmpty();
    }

    /** Drops every target and use case; the future is already complete. */
    @Override
    public ListenableFuture<Void> release() {
        // Clears everything at once, unlike CameraX, whose release future completes only after the
        // camera closes.
        streaming.clear();
        attached.clear();
        targets.clear();
        return Futures.immediateVoidFuture();
    }

    @Override
    public boolean hasFlashUnit() {
        return flashAvailable;
    }

    @Override
    public String getId() {
        return cameraId;
    }

    /** A front lens turns with the display, a back lens against it. */
    @Override
    public int getSensorRotationDegrees(int relativeRotation) {
        int degrees = relativeRotation * 90;
        if (lensFacing == android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT) {
            return Ints.nonNegative(sensorOrientation + degrees);
        }
        return Ints.nonNegative(sensorOrientation - degrees);
    }

    @Override
    public int getSensorRotationDegrees() {
        return getSensorRotationDegrees(0);
    }
}
