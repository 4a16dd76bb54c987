/*
 * invoke forwards to get, so implementers write only get and still serve as a Kotlin Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A lazy initialiser: get() makes the value. As a Kotlin Function0 it can back a kotlin.Lazy.
 */
public interface ValueSupplier extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
