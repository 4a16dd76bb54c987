// AndroidX CameraPipe: stream registry (plain stand-in for the camera device).
package unnamed;

/**
 * The streams a pipe has made.
 */
public class StreamRegistry {
}
