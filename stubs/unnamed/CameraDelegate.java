// AndroidX camera core: takes the use-case calls a camera forwards (stand-in for its use-case
// state callback). Small working replacement.
package unnamed;

public interface CameraDelegate {
    void attach(UseCase useCase);

    void detach(UseCase useCase);

    void startStream(UseCase useCase);

    void stopStream(UseCase useCase);
}
