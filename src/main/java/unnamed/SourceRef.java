package unnamed;

/**
 * A reference to a media source, held with an index and a name.
 */
public interface SourceRef {
}
