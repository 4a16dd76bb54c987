// image_picker's MediaPath (stand-in): a picked item copied to a local file, with its MIME type when
// asked for. Small working replacement.
package unnamed;

public final class PickedMedia {
    public final String path;
    public final String mimeType;

    public PickedMedia(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }
}
