/*
 * Joins a relative reference onto a base; a base that is not a valid URI makes URI.create throw
 * IllegalArgumentException.
 */
package unnamed;

import java.net.URI;

/**
 * URI helpers, handed on to java.net.URI.
 */
public final class UriUtils {
    private UriUtils() {
    }

    /** Resolves ref against base as RFC 3986 says; a null base leaves ref as it is. */
    public static String resolve(String base, String ref) {
        return base == null ? ref : URI.create(base).resolve(ref).toString();
    }
}
