// AndroidX CameraPipe: capture session factory (plain stand-in for the camera device).
package unnamed;

/**
 * Makes capture sessions.
 */
public interface SessionFactory {
}
