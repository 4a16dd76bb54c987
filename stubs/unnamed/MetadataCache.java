// AndroidX CameraPipe: metadata cache (plain stand-in for the camera device).
package unnamed;

/**
 * Cached camera metadata.
 */
public class MetadataCache {
}
