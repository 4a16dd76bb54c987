// A library's canonical file path value (stand-in for the path type that ValueMapper makes): a
// small working replacement.
package unnamed;

public final class FilePath {
    public final String path;

    public FilePath(String path) {
        this.path = path;
    }
}
