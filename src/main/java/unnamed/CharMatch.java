/*
 * Wraps a Guava CharMatcher; the char constructor builds CharMatcher.is, which matches that one
 * character and no other.
 */
package unnamed;

import com.google.common.base.CharMatcher;

/**
 * Which characters a splitter splits on or trims, handed on to Guava's CharMatcher.
 */
public class CharMatch {
    public final CharMatcher matcher;

    /** Matches exactly character. */
    public CharMatch(char character) {
        this(CharMatcher.is(character));
    }

    public CharMatch(CharMatcher matcher) {
        this.matcher = matcher;
    }
}
