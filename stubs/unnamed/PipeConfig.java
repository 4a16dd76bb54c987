// AndroidX CameraPipe: CameraPipe.Config (plain stand-in for the camera device).
package unnamed;

/**
 * How a pipe is set up.
 */
public class PipeConfig {
}
