/*
 * A memoizing Provider wrapper. The first get calls the delegate once under a lock, caches the
 * result and drops the delegate. Later calls return the cache through a volatile read without
 * taking the lock.
 */
package unnamed;

public final class ScopedProvider implements Provider {
    /**
     * A sentinel instead of null lets a null result from the delegate be cached too.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object instance;

    public static Provider wrap(Provider delegate) {
        // Wrapping an already scoped provider returns it unchanged, so results are never cached
        // twice.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    @Override
    public final Object get() {
        Object first = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (first != uninitialized) {
            return first;
        }
        synchronized (this) {
            Object instance = this.instance;
            if (instance != uninitialized) {
                return instance;
            }
            Object created = delegate.get();
            // If delegate.get re-entered this provider on the same thread and stored a different
            // object, this check fails; an identical object is accepted.
            Object existing = this.instance;
            if (existing != uninitialized && existing != created) {
                throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existing + " & " + created + ". This is likely due to a circular dependency.");
            }
            this.instance = created;
            delegate = null;
            return created;
        }
    }
}
