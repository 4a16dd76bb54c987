// AndroidX CameraPipe: buffer pool (plain stand-in for the camera device).
package unnamed;

/**
 * Reusable frame buffers.
 */
public class BufferPool {
}
