// AndroidX CameraPipe: timestamp fix (plain stand-in for the camera device).
package unnamed;

/**
 * Corrects frame timestamps.
 */
public class TimestampFix {
}
