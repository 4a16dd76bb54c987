// A library's text entry (stand-in for the entry type that ValueMapper filters): a small working
// replacement holding its text.
package unnamed;

public final class TextEntry {
    public final CharSequence text;

    public TextEntry(CharSequence text) {
        this.text = text;
    }
}
