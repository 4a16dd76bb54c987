package unnamed;

import com.google.common.collect.ImmutableList;

/** The FrozenList over a Guava ImmutableList. */
public final class ArrayFrozenList extends FrozenList {
    public static final ArrayFrozenList EMPTY = new ArrayFrozenList(ImmutableList.of());

    public final ImmutableList items;

    public ArrayFrozenList(ImmutableList items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
