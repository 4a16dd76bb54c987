// AndroidX CameraPipe: surface map (plain stand-in for the camera device).
package unnamed;

/**
 * The surfaces of a graph's streams.
 */
public class SurfaceMap {
}
