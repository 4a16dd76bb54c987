// AndroidX CameraPipe: clock sync (plain stand-in for the camera device).
package unnamed;

/**
 * Relates the camera clock to the system clock.
 */
public class ClockSync {
}
