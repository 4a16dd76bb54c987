/*
 * Tracks the inclusive range with a flag instead of comparing next against last, so a range ending
 * at Integer.MAX_VALUE stops cleanly instead of overflowing.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the ints first..last; hasNext is a field.
 */
public final class IntRangeIterator implements Iterator<Integer> {
    public final int last;
    public boolean hasNext;
    public int next;

    public IntRangeIterator(int first, int last) {
        this.last = last;
        this.next = first;
        // An empty range such as (5, 4) starts with hasNext false.
        this.hasNext = first <= last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        // Reaching last clears the flag instead of incrementing, so next never steps past last;
        // (1, 3) yields 1, 2, 3.
        if (value == last) {
            hasNext = false;
        } else {
            next = value + 1;
        }
        return value;
    }
}
