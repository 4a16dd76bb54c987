/*
 * Wraps an ImmutableList so that every List call goes through ForwardingList's delegate() and
 * reads the same unchanging items. copyOf reuses an existing wrapper instead of copying a second
 * time.
 */
package unnamed;

import com.google.common.collect.ForwardingList;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * An immutable list, handed on to Guava's ImmutableList.
 */
public abstract class FrozenList extends ForwardingList {
    public final ImmutableList items;

    FrozenList(ImmutableList items) {
        this.items = items;
    }

    /** collection itself if it is frozen, else a frozen copy. Null elements throw. */
    public static FrozenList copyOf(Collection collection) {
        // A FrozenList comes back as it is, so copyOf(copyOf(x)) is one object; any other
        // collection is copied into an ArrayFrozenList.
        return collection instanceof FrozenList ? (FrozenList) collection : new ArrayFrozenList(collection);
    }

    @Override
    protected List delegate() {
        return items;
    }

    /**
     * Iterates the ImmutableList directly, and Guava makes that iterator's remove() throw.
     */
    public Iterator unmodifiableIterator() {
        return items.iterator();
    }
}
