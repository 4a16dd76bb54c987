/*
 * A values view over one of three map types, chosen by kind at construction. Each method switches
 * on kind and either calls the map's own method or falls back to AbstractCollection's
 * iterator-based version. Nothing is copied, so the view reads and changes the live map. For a
 * plain AbstractMap, removals first try the iterator route and, if that throws
 * UnsupportedOperationException, remove whole entries by key instead.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MapValuesCollection extends AbstractCollection {
	// Selects the backing map type: 0 = ArrayBackedMap, 1 = HashBackedMap, otherwise an AbstractMap.
	public final int kind;
	public final Object backing;

	/**
	 * A plain AbstractMap always takes kind 2.
	 */
	public MapValuesCollection(AbstractMap map) {
		this.kind = 2;
		this.backing = map;
	}

	@Override
	public final void clear() {
		switch (this.kind) {
			case 0:
				((ArrayBackedMap) this.backing).clear();
				break;
			case 1:
				((HashBackedMap) this.backing).clear();
				break;
			default:
				((AbstractMap) this.backing).clear();
		}
	}

	@Override
	public boolean contains(Object element) {
		switch (this.kind) {
			case 0:
				return ((ArrayBackedMap) this.backing).containsValue(element);
			case 2:

				return ((AbstractMap) this.backing).containsValue(element);
			default:
				// Kind 1 has no direct lookup, so this falls back to scanning the values through
				// iterator().
				return super.contains(element);
		}
	}

	@Override
	public boolean isEmpty() {
		switch (this.kind) {
			case 2:
				return ((AbstractMap) this.backing).isEmpty();
			default:
				// AbstractCollection.isEmpty asks size(), which already covers kinds 0 and 1.
				return super.isEmpty();
		}
	}

	@Override
	public final Iterator iterator() {
		int variant = this.kind;
		Object source = this.backing;
		switch (variant) {
			case 0:
				ArrayBackedMap arrayMap = (ArrayBackedMap) source;
				return new ArrayMapValueIterator(arrayMap);
			case 1:
				HashBackedMap hashMap = (HashBackedMap) source;
				// When the map exposes a delegate, its own values iterator is used instead of
				// walking the map itself.
				Map delegate = hashMap.delegateMap();
				// Checked on every iterator() call, so a view taken before the map grew past its
				// compact limit still follows the entries into the LinkedHashMap.
				if(delegate != null) {
					source = delegate.values().iterator();
				} else {
					// Kind 2 asks HashBackedMapIterator for values, not keys or entries.
					source = new HashBackedMapIterator(hashMap, 2);
				}

				return (Iterator) source;
			default:

				// Kind 2 has no values iterator of its own, so values are taken from the entry
				// iterator.
				Iterator entries = ((AbstractMap) source).entrySet().iterator();
				return new EntryValueIterator(entries);
		}
	}

	@Override
	public boolean remove(Object element) {
		switch (this.kind) {
			case 2:

				AbstractMap map = (AbstractMap) this.backing;

				boolean removed;
				// If the iterator cannot remove, the entry is removed by key. Only the first entry
				// with an equal value goes, and null matches null.
				try {
					// AbstractCollection.remove throws at the matched element's remove(), before
					// anything is gone, so the fallback starts over from the first entry.
					removed = super.remove(element);
				} catch (UnsupportedOperationException e) {
					Iterator entries = map.entrySet().iterator();
					while(true) {
						if(!entries.hasNext()) {
							removed = false;
							break;
						}

						Map.Entry entry = (Map.Entry) entries.next();
						if(Objects.equals(element, entry.getValue())) {
							// Breaking right after map.remove keeps the entry iterator from being
							// used once the map has changed.
							map.remove(entry.getKey());
							removed = true;
							break;
						}
					}
				}

				return removed;
			default:
				return super.remove(element);
		}
	}

	@Override
	public boolean removeAll(Collection collection) {
		switch (this.kind) {
			case 2:

				AbstractMap map = (AbstractMap) this.backing;

				boolean changed;
				try {
					// Throws NullPointerException on a null collection before any entry is
					// touched.
					collection.getClass();
					// AbstractCollection.removeAll throws at the first matching remove(), so no
					// value has gone when the fallback rescans.
					changed = super.removeAll(collection);
				} catch (UnsupportedOperationException e) {
					// Keys are gathered first and removed afterwards, so entrySet is not changed
					// while it is being iterated.
					HashSet keys = new HashSet();

					for(Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
						// Every entry whose value is in collection is removed, so duplicate values
						// all go; values [1, 2, 1] with collection [1] leave [2].
						if(collection.contains(entry.getValue())) {
							keys.add(entry.getKey());
						}
					}

					changed = map.keySet().removeAll(keys);
				}

				return changed;
			default:
				return super.removeAll(collection);
		}
	}

	@Override
	public boolean retainAll(Collection collection) {
		switch (this.kind) {
			case 2:

				AbstractMap map = (AbstractMap) this.backing;

				boolean changed;
				try {
					// Fails fast with NullPointerException on a null collection, as removeAll
					// does.
					collection.getClass();
					changed = super.retainAll(collection);
				} catch (UnsupportedOperationException e) {
					HashSet keys = new HashSet();

					// Entries whose value is in the collection are kept. The rest are dropped by
					// key.
					for(Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
						if(collection.contains(entry.getValue())) {
							keys.add(entry.getKey());
						}
					}

					// Removing through keySet changes the map itself; values [1, 2, 3] retaining
					// [2] keep only the entry whose value is 2.
					changed = map.keySet().retainAll(keys);
				}

				return changed;
			default:
				return super.retainAll(collection);
		}
	}

	@Override
	public final int size() {
		switch (this.kind) {
			case 0:
				// Read straight from the field, with no method call.
				return ((ArrayBackedMap) this.backing).size;
			case 1:
				// HashBackedMap.size() picks the compact map or the LinkedHashMap again on every
				// call.
				return ((HashBackedMap) this.backing).size();
			default:
				return ((AbstractMap) this.backing).size();
		}
	}

	/**
	 * The backing object must match kind, or the casts in each method throw ClassCastException.
	 */
	public MapValuesCollection(int kind, Serializable backing) {
		this.kind = kind;
		this.backing = backing;
	}
}
