/*
 * Presents a camera whose capabilities and characteristics are wrapped once, at construction, from
 * another camera. Use-case attach, detach and stream start and stop go to a CameraDelegate after a
 * main-thread check. Target changes and release throw UnsupportedOperationException, and isActive
 * always returns false.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;

public final class VirtualCamera implements Camera {
    public final VirtualCapabilities capabilities;
    public final VirtualCharacteristics characteristics;
    public final CameraDelegate delegate;

    /**
     * The passed camera is read only here for its capabilities and characteristics; later calls go
     * to cameraDelegate instead.
     */
    public VirtualCamera(Camera delegate, CameraDelegate cameraDelegate, Config cfg) {
        this.delegate = cameraDelegate;
        CameraCapabilities capabilities = delegate.getCapabilities();
        // The config is applied through VirtualCapabilities, so getCapabilities returns this
        // wrapper, not the source camera's object.
        this.capabilities = new VirtualCapabilities(capabilities, cfg);
        CameraCharacteristics characteristics = delegate.getCharacteristics();
        this.characteristics = new VirtualCharacteristics(characteristics);
    }

    @Override // unnamed.Camera
    public final void addTargets(Collection targets) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override // unnamed.Camera
    public final void attach(UseCase useCase) {
        // Each forwarded use-case call first runs the main-thread check, and only then reaches the
        // delegate.
        MediaUtils.checkMainThread();
        this.delegate.attach(useCase);
    }

    @Override // unnamed.Camera
    public final void detach(UseCase useCase) {
        MediaUtils.checkMainThread();
        this.delegate.detach(useCase);
    }

    @Override // unnamed.Camera
    public final CameraCapabilities getCapabilities() {
        return this.capabilities;
    }

    @Override // unnamed.Camera
    public final CameraCharacteristics getCharacteristics() {
        return this.characteristics;
    }

    @Override // unnamed.Camera
    public final boolean isActive() {
        // Returns false regardless of what the delegate is doing.
        return false;
    }

    @Override // unnamed.Camera
    public final ListenableFuture<Void> release() {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override // unnamed.Camera
    public final void setTargets(ArrayList targets) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override // unnamed.Camera
    public final void startStream(UseCase useCase) {
        MediaUtils.checkMainThread();
        this.delegate.startStream(useCase);
    }

    @Override // unnamed.Camera
    public final void stopStream(UseCase useCase) {
        MediaUtils.checkMainThread();
        this.delegate.stopStream(useCase);
    }
}
