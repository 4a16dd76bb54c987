package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.Collection;

/** A list that cannot change after it is made (Guava's ImmutableList under the app's name). */
public abstract class FrozenList extends AbstractList {
    /** The elements of c in order; a FrozenList is returned as is. Nulls are rejected. */
    public static FrozenList copyOf(Collection c) {
        return c instanceof FrozenList ? (FrozenList) c : new ArrayFrozenList(ImmutableList.copyOf(c));
    }
}
