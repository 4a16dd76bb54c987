// AndroidX CameraPipe: camera backends (plain stand-in for the camera device).
package unnamed;

/**
 * The camera backends a pipe knows.
 */
public class Backends {
}
