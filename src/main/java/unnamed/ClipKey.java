package unnamed;

/**
 * Marks a value that identifies a clip, such as Clip.
 */
public interface ClipKey {
}
