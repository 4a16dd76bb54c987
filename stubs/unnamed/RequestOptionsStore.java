// AndroidX camera-pipe integration: request options store (plain stand-in for the camera device).
package unnamed;

/**
 * The stored capture request options.
 */
public class RequestOptionsStore {
}
