// AndroidX CameraPipe: thread config (plain stand-in for the camera device).
package unnamed;

/**
 * Which threads a pipe uses.
 */
public class ThreadConfig {
}
