// media3's AudioOffloadPreferences (stand-in): how a selection may be handed to the hardware; off by
// default. Small working replacement.
package unnamed;

public final class SelectionMode {
    public static final SelectionMode DEFAULT = new SelectionMode(0);

    /** 0 off, 1 when supported, 2 required. */
    public final int mode;

    public SelectionMode(int mode) {
        this.mode = mode;
    }
}
