package unnamed;

/**
 * A step of a sequence that moves on to the next one.
 */
public interface Stage {
    void advance();
}
