/*
 * Six search modes, each tagged with an int code equal to its position from zero.
 */
package unnamed;

public enum SearchMode {
    CLOSEST_HIGHER(0),
    CLOSEST_HIGHER_THEN_LOWER(1),
    CLOSEST_LOWER(2),
    CLOSEST_LOWER_THEN_HIGHER(3),
    NONE(4),
    UNKNOWN(5);

    public static final CodeLookup LOOKUP = new CodeLookup(11);
    public final int code;

    SearchMode(int code) {
        this.code = code;
    }
}
