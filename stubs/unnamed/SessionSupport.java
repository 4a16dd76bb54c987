// AndroidX CameraPipe: session support (plain stand-in for the camera device).
package unnamed;

/**
 * Which session kinds the device offers.
 */
public class SessionSupport {
}
