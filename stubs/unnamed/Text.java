// Contacts plug-in label (stand-in for its Text value type): a small working replacement, a label
// and its custom text.
package unnamed;

public final class Text {
    public final String type;
    public final String custom;

    public Text(String type, String custom) {
        this.type = type;
        this.custom = custom;
    }
}
