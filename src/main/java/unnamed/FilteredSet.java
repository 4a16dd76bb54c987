/*
 * Live view of a backing set that shows only the elements its predicate accepts. Reads such as
 * contains, size, isEmpty and iteration filter the backing set on every call, so size is a full
 * scan. Writes go through to the backing set; add and addAll first pass each element's predicate
 * result to Checks.require. Removing operations act only on accepted elements and leave the rest
 * of the backing set as it was.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
	public final Set unfiltered;
	public final Predicate predicate;

	public FilteredSet(Set set, Predicate predicate) {
		this.unfiltered = set;
		this.predicate = predicate;
	}

	@Override
	public final boolean add(Object obj) {
		Checks.require(this.predicate.apply(obj));
		return this.unfiltered.add(obj);
	}

	@Override
	public final boolean addAll(Collection collection) {
		// Every element is checked in a first pass before addAll runs, so a failing check stops
		// the call before the backing set changes.
		for (Object element : collection) {
			Checks.require(this.predicate.apply(element));
		}
		return this.unfiltered.addAll(collection);
	}

	@Override
	public final void clear() {
		// Removes only the elements the predicate accepts; the rest stay in the backing set.
		Iterable iterable = this.unfiltered;
		boolean isRandomAccess = iterable instanceof RandomAccess;
		Predicate predicate = this.predicate;
		// Taken only when the backing set is also a RandomAccess List. Example: [a, B, c, D],
		// where B and D are accepted, moves c to index 1, then subList(2, 4).clear() leaves [a,
		// c].
		if (isRandomAccess && (iterable instanceof List)) {
			// Compact the kept elements to the front, then cut off the tail
			List list = (List) iterable;
			Objects.requireNonNull(predicate);
			int kept = 0;
			for (int index = 0; index < list.size(); index++) {
				Object element = list.get(index);
				if (!predicate.apply(element)) {
					if (index > kept) {
						try {
							list.set(kept, element);
						} catch (UnsupportedOperationException | IllegalArgumentException unused) {
							CollectionUtils.removeSlow(list, predicate, kept, index);
							return;
						}
					}
					kept++;
				}
			}
			list.subList(kept, list.size()).clear();
			return;
		}
		Iterator it = iterable.iterator();
		Objects.requireNonNull(predicate);
		while (it.hasNext()) {
			if (predicate.apply(it.next())) {
				it.remove();
			}
		}
	}

	@Override
	public final boolean contains(Object obj) {
		Collection collection = this.unfiltered;
		Objects.requireNonNull(collection);
		boolean found = false;
		// Some collections throw ClassCastException or NullPointerException for an argument they
		// cannot hold; such an argument counts as not found.
		try {
			found = collection.contains(obj);
		} catch (ClassCastException | NullPointerException unused) {
		}
		if (found) {
			// Being in the backing set is not enough; the predicate must also accept the object.
			return this.predicate.apply(obj);
		}
		return false;
	}

	@Override
	public final boolean containsAll(Collection collection) {
		for (Object element : collection) {
			if (!contains(element)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final boolean equals(Object obj) {
		return SetUtils.equalsImpl(this, obj);
	}

	@Override
	public final int hashCode() {
		return SetUtils.hashCodeImpl(this);
	}

	@Override
	public final boolean isEmpty() {
		// Empty exactly when CollectionUtils.anyMatch finds no accepted element in the backing
		// set.
		return !CollectionUtils.anyMatch(this.unfiltered, this.predicate);
	}

	@Override
	public final Iterator iterator() {
		Iterator it = this.unfiltered.iterator();
		Objects.requireNonNull(it);
		Predicate predicate = this.predicate;
		Objects.requireNonNull(predicate);
		return new FilteredIterator(it, predicate);
	}

	@Override
	public final boolean remove(Object obj) {
		// contains runs first, so an element that is present but refused by the predicate is left
		// alone and false is returned.
		return contains(obj) && this.unfiltered.remove(obj);
	}

	@Override
	public final boolean removeAll(Collection collection) {
		Iterator it = this.unfiltered.iterator();
		boolean changed = false;
		while (it.hasNext()) {
			Object next = it.next();
			// Only accepted elements are tested against the argument, so refused elements stay
			// even if the argument lists them.
			if (this.predicate.apply(next) && collection.contains(next)) {
				it.remove();
				changed = true;
			}
		}
		return changed;
	}

	@Override
	public final boolean retainAll(Collection collection) {
		Iterator it = this.unfiltered.iterator();
		boolean changed = false;
		while (it.hasNext()) {
			Object next = it.next();
			// Refused elements are kept even when the argument lacks them, because they are
			// outside this view.
			if (this.predicate.apply(next) && !collection.contains(next)) {
				it.remove();
				changed = true;
			}
		}
		return changed;
	}

	@Override
	public final int size() {
		Iterator it = this.unfiltered.iterator();
		int i = 0;
		while (it.hasNext()) {
			if (this.predicate.apply(it.next())) {
				i++;
			}
		}
		return i;
	}

	@Override
	public final Object[] toArray() {
		// Collects through the filtered iterator, so the array holds only accepted elements, in
		// backing iteration order.
		Iterator it = iterator();
		ArrayList arrayList = new ArrayList();
		while (true) {
			if (!it.hasNext()) {
				return arrayList.toArray();
			}
			arrayList.add(it.next());
		}
	}

	@Override
	public final Object[] toArray(Object[] objArr) {
		Iterator it = iterator();
		ArrayList arrayList = new ArrayList();
		while (true) {
			if (!it.hasNext()) {
				// ArrayList.toArray(objArr) fills objArr if it is large enough, and otherwise
				// allocates a new array of its runtime type.
				return arrayList.toArray(objArr);
			}
			arrayList.add(it.next());
		}
	}
}
