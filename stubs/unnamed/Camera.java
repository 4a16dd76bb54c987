// AndroidX camera core: a camera that use cases attach to and stream from (stand-in for its
// internal camera interface). Small working replacement.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;

public interface Camera {
    void addTargets(Collection targets);

    void setTargets(ArrayList targets);

    void attach(UseCase useCase);

    void detach(UseCase useCase);

    void startStream(UseCase useCase);

    void stopStream(UseCase useCase);

    CameraCapabilities getCapabilities();

    CameraCharacteristics getCharacteristics();

    /** Whether any use case is streaming. */
    boolean isActive();

    ListenableFuture<Void> release();
}
