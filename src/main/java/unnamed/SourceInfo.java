package unnamed;

/**
 * The media a clip plays from.
 */
public final class SourceInfo {
    public final String path;

    public SourceInfo(String path) {
        this.path = path;
    }
}
