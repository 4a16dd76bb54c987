/*
 * Three flash modes, each fixed to its own integer code, plus one lookup shared by all constants.
 */
package unnamed;

public enum FlashMode2 {
    AUTO(0),
    NONE(1),
    UNKNOWN(2);

    public static final CodeLookup lookup = new CodeLookup(23);
    public final int code;

    private FlashMode2(int i2) {
        this.code = i2;
    }
}
