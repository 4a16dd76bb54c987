/*
 * A lazy filter built on Guava's AbstractIterator: computeNext pulls from unfiltered until
 * predicate accepts an element.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

/**
 * Read-only walk over the elements of unfiltered that satisfy predicate.
 */
public final class FilteredIterator extends AbstractIterator<Object> {
    public final Iterator unfiltered;
    public final Predicate predicate;

    public FilteredIterator(Iterator unfiltered, Predicate predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    protected Object computeNext() {
        while (unfiltered.hasNext()) {
            Object element = unfiltered.next();
            if (predicate.apply(element)) {
                return element;
            }
        }
        // endOfData tells AbstractIterator the walk is over; its remove is unsupported, so the
        // source can't be changed through this iterator.
        return endOfData();
    }
}
