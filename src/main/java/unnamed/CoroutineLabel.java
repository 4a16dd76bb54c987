/*
 * Wraps a kotlinx CoroutineName built from the given string; KEY is that element's context key,
 * used for lookups.
 */
package unnamed;

import kotlinx.coroutines.CoroutineName;

/**
 * A coroutine name for a context, handed on to kotlinx CoroutineName.
 */
public class CoroutineLabel {
    public static final Object KEY = CoroutineName.Key;

    public final CoroutineName name;

    public CoroutineLabel(String name) {
        this.name = new CoroutineName(name);
    }
}
