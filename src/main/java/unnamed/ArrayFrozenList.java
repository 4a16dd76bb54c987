/*
 * Wraps a Guava ImmutableList copied from the collection; EMPTY is one shared empty list, and a
 * null element makes copyOf throw.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

/**
 * A frozen list copied from a collection.
 */
public final class ArrayFrozenList extends FrozenList {
    public static final ArrayFrozenList EMPTY = new ArrayFrozenList(ImmutableList.of());

    public ArrayFrozenList(Collection collection) {
        super(ImmutableList.copyOf(collection));
    }
}
