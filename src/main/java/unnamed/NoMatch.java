/*
 * Singleton CharMatch around Guava's CharMatcher.none(); the private constructor keeps INSTANCE
 * the only one.
 */
package unnamed;

import com.google.common.base.CharMatcher;

/**
 * Matches no character, so a splitter that trims with it keeps its parts whole.
 */
public final class NoMatch extends CharMatch {
    public static final NoMatch INSTANCE = new NoMatch();

    private NoMatch() {
        super(CharMatcher.none());
    }
}
