/*
 * A null initializer marks the value as made: getValue clears it after the first successful call,
 * so later calls only return value and isInitialized becomes true.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value made by its initializer on first use, once, under a lock; read as getValue() or get().
 */
public final class LazyValue implements Lazy<Object> {
    private Function0<?> initializer;
    private Object value;

    public LazyValue(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (initializer != null) {
            // If the initializer throws, initializer stays set, so the next getValue tries again.
            value = initializer.invoke();
            // Dropping the reference lets the initializer and whatever it captured be
            // garbage-collected.
            initializer = null;
        }
        return value;
    }

    public Object get() {
        return getValue();
    }

    @Override
    public synchronized boolean isInitialized() {
        return initializer == null;
    }
}
