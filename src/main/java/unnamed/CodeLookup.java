/*
 * Maps an int code back to an enum constant by scanning values() in declaration order, so the
 * first constant with a matching code wins.
 */
package unnamed;

/**
 * Finds an enum constant by its code. The kind picks the enum: 11 SearchMode, 23 FlashMode2.
 */
public final class CodeLookup {
    public final int kind;

    public CodeLookup(int kind) {
        this.kind = kind;
    }

    /** The constant whose code is raw, or null when none has it. */
    public Object ofRaw(int raw) {
        switch (kind) {
            case 11:
                for (SearchMode mode : SearchMode.values()) {
                    if (mode.code == raw) {
                        return mode;
                    }
                }
                return null;
            case 23:
                for (FlashMode2 mode : FlashMode2.values()) {
                    if (mode.code == raw) {
                        return mode;
                    }
                }
                return null;
            default:
                // An unknown kind is passed to IllegalStateReporter; if that call returns, the
                // lookup gives null.
                IllegalStateReporter.reportValue(kind, "No code lookup of kind ");
                return null;
        }
    }
}
