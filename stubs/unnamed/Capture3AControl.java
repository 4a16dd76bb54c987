// AndroidX camera-pipe integration: 3A control for still capture (plain stand-in for the camera device).
package unnamed;

/**
 * Runs 3A before a still capture; torchBehavior says whether the torch must flash.
 */
public class Capture3AControl extends CameraPart {
    public Capture3AControl(SessionHolder session, State3AControl state3A, UseCaseThreads threads, TorchControl torch, Behaviors torchBehavior) {
        super(session, state3A, threads, torch, torchBehavior);
    }
}
