package unnamed;

/**
 * How a splitter finds separators. Kind 19 splits at each character the matcher accepts.
 */
public class SplitStrategy {
    public final int kind;
    public final CharMatch matcher;

    public SplitStrategy(int kind, CharMatch matcher) {
        this.kind = kind;
        this.matcher = matcher;
    }
}
